/*
 * Works like the list card, but as a square tile: bind records a view and a tap records a click
 * through ParseRepository, then openApp routes the value either as a link or as a store listing.
 */
package ui.holders;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding2.AppItemBinding;
import app.model.item.DetailItem;
import app.parse.ParseRepository;

public class RecommendedSquareHolder extends BaseHolder {


    private AppItemBinding binding;
    DetailItem model;

    public RecommendedSquareHolder(AppItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new RecommendedSquareClickListener(this));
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

        // Runs on each bind, including rebinding after the tile comes back on screen.
        ParseRepository.incrementCounter("RecommendedApps", model.getId(), "views");
    }

    void openApp(String appId, View view) {
        ParseRepository.incrementCounter("RecommendedApps", model.getId(), "clicks");

        // "http" also matches https; other values are taken as package ids.
        if (appId.contains("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appId));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } else {
            // The market scheme is tried first; ActivityNotFoundException, raised when nothing
            // handles it, falls back to the web store URL with the same id.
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
