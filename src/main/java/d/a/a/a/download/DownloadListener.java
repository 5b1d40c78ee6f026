/*
 * Relays FileDownloader callbacks for one download into the owning DownloadViewModel. Pending
 * moves the owner to START, and progress updates its percent, speed and size LiveData. Completion
 * records a download, stores the target file and moves the owner to COMPLETED, while an error
 * moves it to ERROR.
 */
package d.a.a.a.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

import app.launcher.Analytics;
import app.launcher.AppUtils;

import java.io.File;

/**
 * DownloadViewModel listener class
 */

class DownloadListener extends FileDownloadLargeFileListener {
    final DownloadViewModel owner;

    DownloadListener(DownloadViewModel owner) {
        this.owner = owner;
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // The error is reported to Analytics only when it carries a message; the state changes
        // either way.
        if(e.getMessage()!=null) {
            Analytics.logError(this, e);
        }
        owner.setState(DownloadViewModel.DownloadState.ERROR);
    }

    @Override
    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        owner.setState(DownloadViewModel.DownloadState.START);
    }

    @Override
    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        // The multiply happens in long before the divide and the result is truncated, e.g. 512 of
        // 2048 bytes gives 51200 / 2048 = 25.
        int percent = (int) (soFarBytes * 100L / totalBytes);
        owner.getPercentText().setValue(percent + " %");
        owner.progress.setValue(percent);
        owner.getSpeedText().setValue(task.getSpeed() + " KB/s");
        owner.sizeText.setValue(AppUtils.formatBytes(totalBytes));
    }

    @Override
    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // owner.file is assigned before setState, so the file is in place once the state resolves
        // to SUCCESS or IMPORT and bind hands it to onFileReady.
        owner.addToDownloads();
        owner.file = new File(task.getTargetFilePath());
        owner.setState(DownloadViewModel.DownloadState.COMPLETED);
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }
}
