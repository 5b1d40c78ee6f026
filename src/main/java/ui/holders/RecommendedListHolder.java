/*
 * Shows a recommended app as a list card, counting a view on every bind and a click on every tap
 * through ParseRepository. openApp opens the value as a web link if it contains "http", and
 * otherwise as a store listing.
 */
package ui.holders;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding2.AppCardBinding;
import app.model.item.DetailItem;
import app.parse.ParseRepository;

public class RecommendedListHolder extends BaseHolder {


    private AppCardBinding binding;
    DetailItem model;


    public RecommendedListHolder(AppCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new RecommendedListClickListener(this));
    }

    @Override
    public void recycle() {
        binding.getRoot().clearAnimation();
    }

    @Override
    public void bind(Object object, int position) {
        this.model = (DetailItem) object;
        binding.setItem(model);
        binding.executePendingBindings();

        // Counted on every bind, so a row scrolled back into view counts again.
        ParseRepository.incrementCounter("RecommendedApps", model.getId(), "views");
    }

    void openApp(String appId, View view) {
        ParseRepository.incrementCounter("RecommendedApps", model.getId(), "clicks");

        // Matches both http and https links; anything else is treated as a package id.
        if (appId.contains("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appId));
            // The new-task flag lets startActivity work from a plain view context, not only from
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);

            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        }
    }
}
