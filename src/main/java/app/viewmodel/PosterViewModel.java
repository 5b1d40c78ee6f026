/*
 * Backs a promotional poster: it counts views and clicks on a Parse class, draws a shadow and
 * caption over the image, and routes taps by the item's name. Url opens the summary as a link, App
 * opens the store page for the summary as a package name, and anything else fetches the full item
 * into itemLiveData. setItem must run before the other methods, since they all read the stored
 * item.
 */
package app.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.ImageLayoutBinding;
import app.model.item.BannerModel;
import app.model.item.BasicItem;
import app.parse.ParseRepository;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.activitys.BaseActivity;
import mcpe.mods.modsforminecraft.lari.activitys.DetailActivity;

public class PosterViewModel extends ViewModel {
    private BasicItem item;
    private MutableLiveData<BannerModel> itemLiveData;

    public PosterViewModel() {
        itemLiveData = new MutableLiveData<>();
    }

    public void setItem(BannerModel item) {
        // The cast throws for models that are not BasicItem. Each call counts one view, so setting
        // the same item twice counts twice.
        this.item = (BasicItem) item;
        ParseRepository.incrementCounter("PostersModsInstaller", this.item.getId(), "views");
    }

    public MutableLiveData<BannerModel> getItemLiveData() {
        return itemLiveData;
    }

    public void bindView(ImageLayoutBinding binding) {

        // Overlays are added only for a non-empty link. Each call appends new views to the
        // container, so binding the same layout twice adds them twice.
        if (item.getLink() != null) {
            if (!item.getLink().isEmpty()) {

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, dpToPx(120, binding.getRoot().getContext()));
                // Constraint fields take view ids: the shadow is pinned to its parent, the container.
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                ImageView shadowImage = new ImageView(binding.getRoot().getContext());
                shadowImage.setLayoutParams(params);
                shadowImage.setScaleType(ImageView.ScaleType.FIT_XY);
                shadowImage.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getContext().getResources(), R.drawable.shadow, null));

                binding.container.addView(shadowImage);

                ConstraintLayout.LayoutParams textParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // The caption is anchored to the image's bottom-start corner, 8dp in from the
                // start and 16dp up from the bottom.
                textParams.bottomToBottom = binding.image.getId();
                textParams.startToStart = binding.image.getId();
                textParams.setMargins(dpToPx(8, binding.getRoot().getContext()), 0, 0, dpToPx(16, binding.getRoot().getContext()));

                TextView textView = new TextView(binding.getRoot().getContext());
                // setTextSize with a bare number is in sp, so 19 scales with the user's font size.
                textView.setTextSize(19);
                textView.setMaxLines(1);
                textView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
                textView.setLayoutParams(textParams);
                textView.setText(item.getLink());
                binding.container.addView(textView);
            }
        }


    }

    /**
     * Scales by display density and truncates. At density 2.0, 120dp gives 240 px, and at 2.625,
     * 8dp gives 21 px. A null context returns the dp value unscaled.
     */
    private int dpToPx(float dp, Context context) {
        if (context == null) {
            return (int) dp;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public void handleClick(Context context) {

        // The click is counted before routing, so it counts even if the link or store page then
        // fails to open.
        ParseRepository.incrementCounter("PostersModsInstaller", item.getId(), "clicks");


        if (item.getName().equals("Url")) {

            // A link no app can open leaves the tap without effect.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getSummary()));
            // NEW_TASK lets startActivity work even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }


        } else if (item.getName().equals("App")) {

            String packageName = item.getSummary();
            try {

                // The market: scheme targets an installed store app. If none handles it, the same
                // package opens as a Play Store web page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        } else {
            // Any other name loads the full item asynchronously into itemLiveData, where observers
            // receive it.
            ParseRepository.fetchItem(item, itemLiveData);
        }
    }

    /**
     * The context must be a BaseActivity, because the cast that sets the slide transition throws
     * otherwise. The item travels as the "detailItem" extra.
     */
    public void openDetail(Context context, BannerModel item) {

        Intent intent = new Intent(context, DetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("detailItem", item);

        context.startActivity(intent);
        ((BaseActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void loadImage(ImageView view) {

        // The author field is used as the image address. RGB_565 stores 2 bytes per pixel instead
        // of 4 and drops transparency.
        RequestCreator requestCreator = Picasso.get().load(item.getAuthor());
        requestCreator.config(Bitmap.Config.RGB_565);
        requestCreator.into(view);
    }


}
