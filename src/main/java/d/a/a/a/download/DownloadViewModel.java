/*
 * Drives a single file download for a content item and mirrors its progress into LiveData for a
 * data-bound screen. Construction resets the button state and logs a content view. bind stores the
 * URL and, depending on the current DownloadState, either asks for storage permissions or hands
 * the finished file to the subclass's onFileReady. After permission is granted,
 * onPermissionGranted creates or reuses a FileDownloader task whose DownloadListener calls
 * setState; COMPLETED resolves to IMPORT for mods, SUCCESS for other types, or ERROR when the
 * subclass reports no type. The store's loading LiveData, observed through observe, pauses a
 * running task whenever it emits.
 */
package d.a.a.a.download;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.URLUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import app.data.filter.QueryType;
import app.data.filter.SearchFilter;
import app.data.model.ContentType;
import app.data.store.AppStore;
import app.launcher.Analytics;
import app.model.item.BannerModel;
import app.parse.ParseRepository;
import app.ui.fragment.ModelListFragment;

import java.io.File;
import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;

/**
 * Base ViewModel for Download screen that contains main logic
 */

public abstract class DownloadViewModel extends AndroidViewModel implements PermissionListener, StateCallback {
//    downloader
    private BaseDownloadTask task;

    private String url;
    private String itemId;
    private String itemName;
    private String downloadDir;
    /**
     * Written by DownloadListener on completion and passed to onFileReady, hence package-private.
     */
    File file;


    private int listOrientation;
    /**
     * Not created here: it comes from the store's getLoading, which BackPressViewModel also sets
     * to true on each back press.
     */
    private MutableLiveData<Boolean> ready;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<String> percentText = new MutableLiveData<>();
    private MutableLiveData<String> speedText = new MutableLiveData<>();
    /**
     * sizeText and progress are package-private so DownloadListener can update them directly.
     */
    MutableLiveData<String> sizeText = new MutableLiveData<>();
    MutableLiveData<Integer> progress = new MutableLiveData<>();
    private MutableLiveData<String> text = new MutableLiveData<>();
    private MutableLiveData<Integer> color = new MutableLiveData<>();
    private MutableLiveData<Boolean> paused = new MutableLiveData<>();

    public enum DownloadState {
        START,
        COMPLETED,
        SUCCESS,
        IMPORT,
        IMPORT_ERROR,
        ERROR
    }

    /**
     * Changed only by setState and resetState; bind reads it to decide what the button does.
     */
    private DownloadState state;

    private FileDownloadLargeFileListener createListener(){
        return new DownloadListener(this);
    }

    /**
     * Returns the button to its initial label and color and the state to START, so the next bind
     * requests permissions and starts a fresh task.
     */
    private void resetState(){
        this.text.setValue("Download");
        this.color.setValue(Color.parseColor("#E46164"));
        this.percentText.setValue("Loading...");
        this.loading.setValue(false);
        this.paused.setValue(false);
        this.state = DownloadState.START;
    }

    /**
     * Runs as the reaction to the ready LiveData and does nothing if no task exists or the task is
     * not running.
     */
    private void pauseDownload(){
        if(this.task != null && this.task.isRunning()){
            this.task.pause();
        }
    }
    /**
     * Increments the item's downloads counter through ParseRepository under the current content
     * type label; skipped when the store's filter has no value.
     */
    public void addToDownloads(){
        AppStore repository = AppStore.getInstance();
        if(repository.getFilter().getValue() != null)
            ParseRepository.incrementCounter(
                    repository.getFilter().getValue().getContentType().getLabel(),
                    this.itemId,
                    "downloads"
            );
    }

    public abstract void onFileReady(Context context, File destFile);

    public MutableLiveData<Integer> getColor(){ return this.color;}
    public MutableLiveData<String> getText(){ return this.text;}
    public MutableLiveData<Boolean> getLoading() { return this.loading; }
    public MutableLiveData<String> getPercentText() { return this.percentText; }
    public MutableLiveData<Boolean> getReady() { return this.ready; }
    public MutableLiveData<Boolean> getPaused() { return this.paused; }
    public MutableLiveData<Integer> getProgress() { return this.progress; }
    public MutableLiveData<String> getSpeedText() { return this.speedText; }
    public DownloadState getState() { return this.state; }
    public MutableLiveData<String> getSizeText() {return this.sizeText;}

    /**
     * Clears the task's downloaded data through FileDownloader and, only if that succeeds, goes
     * back to START so the next bind downloads again.
     */
    public void restart(){
        if(
            this.task.getTargetFilePath() != null &&
            FileDownloader.getImpl().clear(this.task.getId(),this.task.getTargetFilePath())
        ){
            this.loading.setValue(false);
            this.resetState();
        }
    }
    /**
     * Pause a running download or resume a paused one
     */
    public void togglePause(){
        // Resuming calls reuse() before start(), as onPermissionGranted() also does when restarting
        // a non-START task.
        if(this.task.isRunning()){
            this.task.pause();
            this.paused.setValue(true);
        }else{
            this.task.reuse();
            this.task.start();
            this.paused.setValue(false);
        }
    }
    public void setDownloadDir(String downloadDir){
        this.downloadDir = downloadDir;
    }
    /**
     * Sends a SELECT_CONTENT analytics event with the content type, item id, item name and the
     * filter's type as tag, then increments the views counter; nothing is sent without a filter
     * value.
     */
    private void logSelection(Application application){
        AppStore repository = AppStore.getInstance();
        SearchFilter filter = repository.getFilter().getValue();
        if (filter != null) {
            String contentType = repository.getFilter().getValue().getContentType().getLabel();
            String cat = filter.getType();
            Bundle bundle = new Bundle();
            bundle.putString("content_type", contentType);
            bundle.putString("item_id", this.itemId);
            bundle.putString("content_name", this.itemName);
            bundle.putString("content_tag", cat);
            Analytics.logEvent(application, Analytics.AnalyticsEvent.SELECT_CONTENT, bundle);
            ParseRepository.incrementCounter(contentType, this.itemId, "views");
        }
    }
    /**
     * Leaves downloadDir and listOrientation unset, so setDownloadDir must be called before
     * onPermissionGranted builds the destination folder.
     */
    public DownloadViewModel(Application application, BannerModel item) {
        super(application);
        this.itemId = item.getId();
        this.itemName = item.getName();
        this.ready = AppStore.getInstance().getLoading();
        this.resetState();
        this.logSelection(application);
    }

    public DownloadViewModel(Application application, BannerModel item, String path, int listOrientation) {
        super(application);
        this.itemId = item.getId();
        this.itemName = item.getName();
        this.listOrientation = listOrientation;
        // path is appended as-is, so it should begin with a separator; SkinViewModel's
        // "/ModsInstaller/Skins/" gives <public downloads dir>/ModsInstaller/Skins/.
        this.downloadDir =
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath() + path;
        this.ready = AppStore.getInstance().getLoading();
        // Sets up FileDownloader before onPermissionGranted can create any task.
        FileDownloader.setup(application);
        this.resetState();
        this.logSelection(application);
    }

    /**
     * url must be set here because onPermissionGranted reads it later. IMPORT_ERROR and COMPLETED
     * have no case; COMPLETED is never kept, because setState replaces it right away.
     */
    public void bind(ViewDataBinding binding, String url){
        this.url = url;
        this.getSpeedText().setValue("0");
        Context context = binding.getRoot().getContext();
        switch (this.state){
            // START and ERROR both go through permissions, and onPermissionGranted then creates a
            // new task or restarts the existing one.
            case START: {
                this.requestPermissions(context);
                break;
            }
            case SUCCESS: {
                this.onFileReady(context, this.file);
                break;
            }
            case IMPORT: {
                this.onFileReady(context, this.file);
                break;
            }
            case ERROR: {
                this.requestPermissions(context);
                break;
            }
        }
    }

    /**
     * Assigns the state first, then updates the button LiveData. COMPLETED recurses into ERROR,
     * IMPORT or SUCCESS; for example, a finished download of type MODS ends as IMPORT with the
     * import label and loading set to false.
     */
    public void setState(DownloadState state){
        this.state = state;
        switch (state){
            case START: {
                this.getLoading().setValue(true);
                break;
            }
            case SUCCESS: {
                this.getText().setValue("Start the game");
                this.getColor().setValue(Color.parseColor("#008972"));
                this.getLoading().setValue(false);
                break;
            }
            case IMPORT: {
                this.getText().setValue("Import to Launcher");
                this.getColor().setValue(Color.parseColor("#FFBB33"));
                this.getLoading().setValue(false);
                break;
            }
            case ERROR: {
                this.getText().setValue("Error! Try Again?");
                this.getColor().setValue(Color.parseColor("#A82300"));
                this.getLoading().setValue(false);
                break;
            }
            case COMPLETED:
                if(this.getContentType() == null){
                    this.setState(DownloadState.ERROR);
                }else{
                    if(this.getContentType() == ContentType.MODS){
                        this.setState(DownloadState.IMPORT);
                    }else{
                        this.setState(DownloadState.SUCCESS);
                    }
                }
                break;
        }
    }

    /**
     * Pauses a running download each time the shared loading value emits while the lifecycle owner
     * is active; the emitted value itself is ignored.
     */
    public void observe(LifecycleOwner lifecycle){
        this.getReady().observe(lifecycle, ready -> pauseDownload());
    }

    /**
     * Process and start downloading
     */
    @Override
    public void onPermissionGranted() {
        // The name is guessed from the URL alone, so the same URL always maps to the same file in
        // the download folder.
        String fileName = URLUtil.guessFileName(this.url, null, null);
        File destDir = new File(this.downloadDir);
        // Creates the whole folder chain if it does not exist yet.
        destDir.mkdirs();
        // START means no task exists yet or restart cleared it, so a new task is built. In any
        // other state the existing task is paused if running, then reused and started again, which
        // is how an ERROR retry works.
        if(state == DownloadState.START) {
            this.task = FileDownloader.getImpl().create(this.url);
            // The false flag marks the path as a file path rather than a directory.
            this.task.setPath(destDir.getAbsolutePath() + "/" + fileName, false);
            this.task.setListener(this.createListener());
            this.task.start();
        }else{
            if(this.task.isRunning()){
                this.task.pause();
            }
            this.task.reuse();
            this.task.start();
        }
    }

    /**
     * Request needed permissions and starting download
     * @param context app context
     */
    private void requestPermissions(Context context){
        // Asks for external storage read and write; TedPermission then calls onPermissionGranted
        // or onPermissionDenied, and a denial does nothing.
        TedPermission.with(context)
                .setPermissionListener(this)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .check();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {}

    /**
     * Subclasses return null when no type is known, which setState treats as an error.
     */
    public abstract ContentType getContentType();
    /**
     * Adds a recommended list in the constructor's orientation to recommended_list_cont; each call
     * adds another fragment.
     */
    public void showRecommendedList(FragmentManager fragmentManager) {
        ModelListFragment fragment = ModelListFragment.newInstance(QueryType.RECOMMENDED, this.listOrientation);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.recommended_list_cont, fragment);
        ft.commit();
    }
}
