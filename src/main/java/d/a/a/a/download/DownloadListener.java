package d.a.a.a.download;

import c.b.a.a_2;
import c.b.a.i;

import app.launcher.Analytics;
import app.launcher.AppUtils;

import java.io.File;

/**
 * DownloadViewModel listener class
 */

class DownloadListener extends i {
    /**
     * Bridges downloader callbacks into the owning view model's state and LiveData fields.
     */
    final DownloadViewModel owner;

    DownloadListener(DownloadViewModel owner) {
        this.owner = owner;
    }

    @Override
    protected void a(a_2 task, Throwable e) {
        if(e.getMessage()!=null) {
            // Errors without a message are not logged, but the state still goes to ERROR.
            Analytics.logError(this, e);
        }
        owner.setState(DownloadViewModel.DownloadState.ERROR);
    }

    @Override
    protected void b(a_2 task, long soFarBytes, long totalBytes) {
        owner.setState(DownloadViewModel.DownloadState.START);
    }

    @Override
    protected void c(a_2 task, long soFarBytes, long totalBytes) {
        // Percent complete from bytes, e.g. 512 of 2048 gives 25. A totalBytes of zero throws
        // ArithmeticException.
        int speed = (int) (soFarBytes * 100L / totalBytes);
        String percentText = speed + " %";
        owner.getPercentText().b(percentText);
        owner.progress.b(speed);
        String speedText = task.b() + " KB/s";
        owner.getSpeedText().b(speedText);
        String sizeText = AppUtils.formatBytes(totalBytes);
        owner.sizeText.b(sizeText);
    }

    @Override
    protected void a(a_2 task, long etaInMilliSeconds, long totalBytes) {

    }

    @Override
    protected void b(a_2 task) {
        // The downloads counter is bumped and the file recorded before COMPLETED, because
        // COMPLETED resolves to SUCCESS or IMPORT, and bind then hands this file to onFileReady.
        owner.addToDownloads();
        owner.file = new File(task.i());
        owner.setState(DownloadViewModel.DownloadState.COMPLETED);
    }

    @Override
    protected void d(a_2 task) {

    }
}
