/*
 * Checks the generated data-binding layer against a real activity built by Robolectric. The first
 * test reads the mapper's private layout table by reflection, inflates every entry, and then binds
 * sample items into two layouts. The second binds a PackDetailViewModel, then follows LiveData
 * updates and a ViewStub through the activity's lifecycle. Both tests start the process through
 * app.Host before building StartActivity, which supplies the context and the lifecycle owner.
 * Idling the main looper lets posted LiveData values reach the views.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.LayoutDataBinderMapper;
import app.model.item.SpannedItem;
import app.model.item.TextItem;
import app.viewmodel.PackDetailViewModel;
import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.activitys.StartActivity;

/** Every layout inflates through its binding; LiveData and view stubs reach the bound views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutBindingTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        app.Host.startProcess();
        Activity activity = Robolectric.buildActivity(StartActivity.class).create().get();
        FrameLayout parent = new FrameLayout(activity);
        // layoutIds is a private static SparseIntArray keyed by layout resource id, so
        // field.get(null) reads it. The count 25 pins the number of bound layouts, so adding or
        // removing a binding layout means changing this number.
        Field field = LayoutDataBinderMapper.class.getDeclaredField("layoutIds");
        field.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        assertEquals(25, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            // The resource entry name labels every assertion, so a failure names the layout that
            // broke.
            String name = activity.getResources().getResourceEntryName(layouts.keyAt(i));
            // With attachToRoot false, the parent only supplies layout params; every layout must
            // yield a binding with a root view.
            Object binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layouts.keyAt(i), parent, false);
            assertNotNull(name, binding);
            assertNotNull(name, ((androidx.databinding.ViewDataBinding) binding).getRoot());
            // Walks the binding class and its superclasses; each public final instance field holds
            // a bound view reference, and each must be set after inflation.
            for (Class<?> type = binding.getClass(); type != null; type = type.getSuperclass()) {
                for (Field view : type.getDeclaredFields()) {
                    int mods = view.getModifiers();
                    if (Modifier.isPublic(mods) && Modifier.isFinal(mods) && !Modifier.isStatic(mods)) {
                        assertNotNull(name + "." + view.getName(), view.get(binding));
                    }
                }
            }
        }

        // info_item_list inflates to CardItemBinding: the item's name goes to subtitleText and its
        // second spannable to descriptionText. executePendingBindings applies them at once, not on
        // a later frame.
        CardItemBinding card = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.info_item_list, parent, false);
        card.setItem(new SpannedItem("id1", "Sky Island", "Steve", new SpannableString("Versions: 1.20"),
                new SpannableString("A floating island map"), "", new ArrayList<>(Arrays.asList("adventure")), "Steve", "file"));
        card.executePendingBindings();
        assertEquals("Sky Island", card.subtitleText.getText().toString());
        assertEquals("A floating island map", card.descriptionText.getText().toString());

        // header_item binds the TextItem given as titleModel into the title view.
        TextItemBinding header = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_item, parent, false);
        header.setTitleModel(new TextItem("You may also like"));
        header.executePendingBindings();
        assertEquals("You may also like", header.title.getText().toString());
    }

    @Test
    public void liveDataReachesViewsOnceStartedAndStubIsBound() throws Exception {
        app.Host.startProcess();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        StartActivity activity = controller.get();
        HeaderTabsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.deteils_fragment,
                new FrameLayout(activity), false);
        // The item's creators text "by Steve" and its file URL are what the bound creators view
        // and action button start from.
        PackDetailViewModel viewModel = new PackDetailViewModel(activity.getApplication(), new SpannedItem("id1",
                "Sky Island", "Steve", new SpannableString("1.20"), new SpannableString("A map"), "",
                new ArrayList<>(), "by Steve", "http://127.0.0.1:1337/parse/files/pack.zip"));
        binding.setViewModel(viewModel);
        // LiveData only reaches the views through a lifecycle owner; the first "Download" comes
        // from the model before any update.
        binding.setLifecycleOwner(activity);
        binding.executePendingBindings();
        assertEquals("Download", binding.actionButton.getText().toString());
        assertEquals("by Steve", binding.creatorsText.getText().toString());

        // The activity is only created, not started, so the bound observer stays inactive and
        // "Open" is held back until controller.start() moves the owner to started.
        viewModel.getText().setValue("Open");
        ShadowLooper.idleMainLooper();
        assertEquals("Download", binding.actionButton.getText().toString());
        controller.start();
        ShadowLooper.idleMainLooper();
        assertEquals("Open", binding.actionButton.getText().toString());

        // Loading shows the stub, which inflates horizontal_progress and binds it.
        binding.progressStub.setOnInflateListener((stub, view) -> {
            // The stub's inflated view has its own binding, which needs the same view model and
            // owner to show the progress texts.
            DownloadProgressBinding stubBinding = DataBindingUtil.getBinding(view);
            stubBinding.setViewModel(viewModel);
            stubBinding.setLifecycleOwner(activity);
        });
        // Setting loading to true inflates the stub; the progress binding then shows "Loading..."
        // and the pause string, and sizeText follows getSizeText after another looper idle.
        viewModel.getLoading().setValue(true);
        ShadowLooper.idleMainLooper();
        assertTrue(binding.progressStub.isInflated());
        DownloadProgressBinding progress = (DownloadProgressBinding) binding.progressStub.getBinding();
        assertNotNull(progress);
        assertEquals("Loading...", progress.percentText.getText().toString());
        assertEquals(activity.getString(R.string.pause), progress.textPrimary.getText().toString());
        viewModel.getSizeText().setValue("2 MB");
        ShadowLooper.idleMainLooper();
        assertEquals("2 MB", progress.sizeText.getText().toString());
    }
}
