/*
 * Runs on a BackgroundTask to merge one page of cloud results into the list LiveData kept in
 * liveDataMap. It reads totalPages and resultList, maps the items to BannerModel and posts the
 * page count. It then posts either the previous list plus the new page, or the new page alone.
 */
package app.parse;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.adapters.BackgroundTask;
import app.model.item.BannerModel;
import app.model.item.mapper.ItemMapper;
import app.ui.list.ListKeys;

final class PageMergeCallback implements BackgroundTask.Callback {

    final HashMap liveDataMap, resultData;

    PageMergeCallback(HashMap liveDataMap, HashMap resultData) {
        this.liveDataMap = liveDataMap;
        this.resultData = resultData;
    }

    @Override public void load() {
        MutableLiveData<List<BannerModel>> modelLiveData = (MutableLiveData<List<BannerModel>>) liveDataMap.get(ListKeys.currentList);
        MutableLiveData<Integer> maxPagesData = (MutableLiveData<Integer>) liveDataMap.get(ListKeys.currentListPages);

        int maxPages = (Integer) resultData.get("totalPages");
        List newItems = (List) resultData.get("resultList");
        List<BannerModel> modelList = ItemMapper.convertParseList(newItems);

        maxPagesData.postValue(maxPages);

        List<BannerModel> prevData = modelLiveData.getValue();
        List<BannerModel> merged;
        // The currentListUpdating key acts as a reset marker, removed after each merge. For
        // example, 20 shown items plus a page of 20 give 40, but with the marker set the result is
        // only the 20 new items.
        if (prevData != null && !liveDataMap.containsKey(ListKeys.currentListUpdating)) {
            //merge both lists
            merged = new ArrayList<>(prevData);
        } else {
            //get new
            merged = new ArrayList<>();
        }
        merged.addAll(modelList);
        liveDataMap.remove(ListKeys.currentListUpdating);
        modelLiveData.postValue(merged);
    }

    @Override
    public void onLoaded() {
    }
}
