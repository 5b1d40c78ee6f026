/*
 * Resolves Android data-binding layouts to their binding classes. A layout resource id is first
 * looked up in layoutIds to get a case index, then the root view's tag is checked against the one
 * tag string accepted for that layout, and the matching binding is constructed. getLayoutId does
 * the reverse lookup from a tag string to a resource id through LayoutTagMap. Unknown layouts and
 * tags yield null or 0, which lets the data-binding library defer to other mappers. That includes
 * the base-adapters mapper returned by collectDependencies. The tag strings in LayoutTagMap and in
 * the switch, and the indices 1 to 25 in layoutIds and in the cases, must stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AdViewBindingImpl;
import app.databinding2.RecommendedAppsBindingImpl;
import app.databinding2.AppCardBindingImpl;
import app.databinding2.AppItemBindingImpl;
import app.databinding2.ToolbarRecyclerBindingImpl;
import app.databinding2.ServerDetailBindingImpl;
import app.databinding2.CountryBannerBinding;
import app.databinding2.ServerTableBinding;
import app.databinding2.SkinsBindingImpl;
import app.databinding2.ListItemBinding;
import app.databinding2.AppBarLayoutBinding;
import app.databinding2.CardRelBinding;
import app.databinding2.BannerContainerBinding;
import app.databinding2.ChooserBinding;
import app.databinding2.CoordinatorBinding;
import app.databinding2.HeaderTabsBinding;
import app.databinding2.SquareCardBinding;
import app.databinding2.TextItemBinding;
import app.databinding2.DownloadProgressBindingImpl;
import app.databinding2.ImageContainerBinding;
import app.databinding2.CardItemBinding;
import app.databinding2.ProgressLayoutBinding;
import app.databinding2.HtabAdBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.ChooserItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;

public class LayoutDataBinderMapper extends DataBinderMapper {
    // Maps each layout resource id to its position in the switch of getDataBinder
    private static final SparseIntArray layoutIds = new SparseIntArray(25);

    /**
     * Holds the tag-to-layout table in a nested class so it is filled by its own static
     * initializer, on the first getLayoutId call rather than when the mapper is loaded.
     */
    private static class LayoutTagMap {
        /**
         * Keys are the exact root-view tags also tested in getDataBinder, each of the form
         * "layout/<name>_0"; values are the matching R.layout ids.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(25);

        static {
            tagToLayoutId.put("layout/banner_image_fragment_0", R.layout.banner_image_fragment);
            tagToLayoutId.put("layout/custom_recycler_activity_0", R.layout.custom_recycler_activity);
            tagToLayoutId.put("layout/detail_activity_0", R.layout.detail_activity);
            tagToLayoutId.put("layout/deteils_fragment_0", R.layout.deteils_fragment);
            tagToLayoutId.put("layout/grid_skin_item_0", R.layout.grid_skin_item);
            tagToLayoutId.put("layout/header_item_0", R.layout.header_item);
            tagToLayoutId.put("layout/horizontal_progress_0", R.layout.horizontal_progress);
            tagToLayoutId.put("layout/image_list_fragment_0", R.layout.image_list_fragment);
            tagToLayoutId.put("layout/info_item_list_0", R.layout.info_item_list);
            tagToLayoutId.put("layout/item_loading_0", R.layout.item_loading);
            tagToLayoutId.put("layout/main_activity_pager_0", R.layout.main_activity_pager);
            tagToLayoutId.put("layout/model_recycler_0", R.layout.model_recycler);
            tagToLayoutId.put("layout/model_type_item_0", R.layout.model_type_item);
            tagToLayoutId.put("layout/native_ad_0", R.layout.native_ad);
            tagToLayoutId.put("layout/recommended_apps_list_item_0", R.layout.recommended_apps_list_item);
            tagToLayoutId.put("layout/recommended_list_item_0", R.layout.recommended_list_item);
            tagToLayoutId.put("layout/recommended_square_item_0", R.layout.recommended_square_item);
            tagToLayoutId.put("layout/search_parse_activity_0", R.layout.search_parse_activity);
            tagToLayoutId.put("layout/server_fragment_0", R.layout.server_fragment);
            tagToLayoutId.put("layout/server_list_item_0", R.layout.server_list_item);
            tagToLayoutId.put("layout/server_table_0", R.layout.server_table);
            tagToLayoutId.put("layout/skin_fragment_0", R.layout.skin_fragment);
            tagToLayoutId.put("layout/spinner_item_0", R.layout.spinner_item);
            tagToLayoutId.put("layout/tabs_fragment_0", R.layout.tabs_fragment);
            tagToLayoutId.put("layout/wordlist_item_0", R.layout.wordlist_item);
        }
    }

    static {
        layoutIds.put(R.layout.banner_image_fragment, 1);
        layoutIds.put(R.layout.custom_recycler_activity, 2);
        layoutIds.put(R.layout.detail_activity, 3);
        layoutIds.put(R.layout.deteils_fragment, 4);
        layoutIds.put(R.layout.grid_skin_item, 5);
        layoutIds.put(R.layout.header_item, 6);
        layoutIds.put(R.layout.horizontal_progress, 7);
        layoutIds.put(R.layout.image_list_fragment, 8);
        layoutIds.put(R.layout.info_item_list, 9);
        layoutIds.put(R.layout.item_loading, 10);
        layoutIds.put(R.layout.main_activity_pager, 11);
        layoutIds.put(R.layout.model_recycler, 12);
        layoutIds.put(R.layout.model_type_item, 13);
        layoutIds.put(R.layout.native_ad, 14);
        layoutIds.put(R.layout.recommended_apps_list_item, 15);
        layoutIds.put(R.layout.recommended_list_item, 16);
        layoutIds.put(R.layout.recommended_square_item, 17);
        layoutIds.put(R.layout.search_parse_activity, 18);
        layoutIds.put(R.layout.server_fragment, 19);
        layoutIds.put(R.layout.server_list_item, 20);
        layoutIds.put(R.layout.server_table, 21);
        layoutIds.put(R.layout.skin_fragment, 22);
        layoutIds.put(R.layout.spinner_item, 23);
        layoutIds.put(R.layout.tabs_fragment, 24);
        layoutIds.put(R.layout.wordlist_item, 25);
    }

    /**
     * Returns a new binding for one of the 25 registered layouts, or null when layoutId is not
     * registered. Example: R.layout.header_item maps to index 6. A view tagged
     * "layout/header_item_0" yields a TextItemBinding, and any other tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layoutId yields 0, skips the whole block and falls through to return
        // null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            // The tag is set on the layout's root view by the data-binding build step; a
            // registered layout whose root has no tag cannot be checked, so it fails with a
            // RuntimeException rather than returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so a registered layout never reaches
            // the final return null. A tag naming another layout, e.g. "layout/spinner_item_0"
            // sent with R.layout.header_item, throws IllegalArgumentException with the received
            // tag.
            switch (index) {
                case 1:
                    if ("layout/banner_image_fragment_0".equals(tag)) {
                        // The binding class for each layout is fixed by its case and does not
                        // follow the layout's name, so the case index, not the class name, must be
                        // checked when editing a case.
                        return new BannerContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for banner_image_fragment is invalid. Received: " + tag);
                case 2:
                    if ("layout/custom_recycler_activity_0".equals(tag)) {
                        return new ChooserBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_recycler_activity is invalid. Received: " + tag);
                case 3:
                    if ("layout/detail_activity_0".equals(tag)) {
                        return new CoordinatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_activity is invalid. Received: " + tag);
                case 4:
                    if ("layout/deteils_fragment_0".equals(tag)) {
                        return new HeaderTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for deteils_fragment is invalid. Received: " + tag);
                case 5:
                    if ("layout/grid_skin_item_0".equals(tag)) {
                        return new SquareCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_skin_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/header_item_0".equals(tag)) {
                        return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_item is invalid. Received: " + tag);
                case 7:
                    if ("layout/horizontal_progress_0".equals(tag)) {
                        return new DownloadProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for horizontal_progress is invalid. Received: " + tag);
                case 8:
                    if ("layout/image_list_fragment_0".equals(tag)) {
                        return new ImageContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_list_fragment is invalid. Received: " + tag);
                case 9:
                    if ("layout/info_item_list_0".equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for info_item_list is invalid. Received: " + tag);
                case 10:
                    if ("layout/item_loading_0".equals(tag)) {
                        return new ProgressLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
                case 11:
                    if ("layout/main_activity_pager_0".equals(tag)) {
                        return new HtabAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity_pager is invalid. Received: " + tag);
                case 12:
                    if ("layout/model_recycler_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for model_recycler is invalid. Received: " + tag);
                case 13:
                    if ("layout/model_type_item_0".equals(tag)) {
                        return new ChooserItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for model_type_item is invalid. Received: " + tag);
                case 14:
                    if ("layout/native_ad_0".equals(tag)) {
                        return new AdViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad is invalid. Received: " + tag);
                case 15:
                    if ("layout/recommended_apps_list_item_0".equals(tag)) {
                        return new RecommendedAppsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_apps_list_item is invalid. Received: " + tag);
                case 16:
                    if ("layout/recommended_list_item_0".equals(tag)) {
                        return new AppCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_list_item is invalid. Received: " + tag);
                case 17:
                    if ("layout/recommended_square_item_0".equals(tag)) {
                        return new AppItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_square_item is invalid. Received: " + tag);
                case 18:
                    if ("layout/search_parse_activity_0".equals(tag)) {
                        return new ToolbarRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_parse_activity is invalid. Received: " + tag);
                case 19:
                    if ("layout/server_fragment_0".equals(tag)) {
                        return new ServerDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for server_fragment is invalid. Received: " + tag);
                case 20:
                    if ("layout/server_list_item_0".equals(tag)) {
                        return new CountryBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for server_list_item is invalid. Received: " + tag);
                case 21:
                    if ("layout/server_table_0".equals(tag)) {
                        return new ServerTableBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for server_table is invalid. Received: " + tag);
                case 22:
                    if ("layout/skin_fragment_0".equals(tag)) {
                        return new SkinsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skin_fragment is invalid. Received: " + tag);
                case 23:
                    if ("layout/spinner_item_0".equals(tag)) {
                        return new ListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
                case 24:
                    if ("layout/tabs_fragment_0".equals(tag)) {
                        return new AppBarLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tabs_fragment is invalid. Received: " + tag);
                case 25:
                    if ("layout/wordlist_item_0".equals(tag)) {
                        return new CardRelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wordlist_item is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids missing from layoutIds.
        return null;
    }

    /**
     * Multi-root overload for layouts inflated as several sibling views; no layout here is built
     * this way, so it returns null or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null without touching layoutIds.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for registered layouts; a registered
        // layout with an untagged first view throws, just as in the single-view overload.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Also returned for registered layouts whose first view has a tag, so callers get no
        // binding from this path.
        return null;
    }

    /**
     * Reverse lookup used to turn a root-view tag back into a layout resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null is rejected here because the lookup below expects a real key. 0 is the "unknown"
        // result, consistent with the index convention in layoutIds.
        if (tag == null) {
            return 0;
        }
        // An unknown tag, such as a "_1" variant or a layout from another module, gives a null
        // Integer and so 0.
        Integer id = LayoutTagMap.tagToLayoutId.get(tag);
        return id != null ? id.intValue() : 0;
    }

    /**
     * Lists the other mappers to consult after this one; the single entry is the library's
     * base-adapters mapper, so layouts it knows can still be resolved when this mapper returns
     * null or 0.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
