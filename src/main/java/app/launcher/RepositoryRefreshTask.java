package app.launcher;

import java.util.TimerTask;

/**
 * Timer task that calls start on the given AutoScroller each time it fires.
 */
class RepositoryRefreshTask extends TimerTask {

    final AutoScroller repository;

    RepositoryRefreshTask(AutoScroller repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.start();
    }
}
