/*
 * Hands the stored application and item to a new PackDetailViewModel each time a ViewModelProvider
 * asks, since the provider's default factories cannot pass an item to the constructor.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.model.item.BannerModel;
import app.viewmodel.PackDetailViewModel;

/**
 * Builds a PackDetailViewModel for one item with the application.
 */
public class PackDetailViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final BannerModel item;

    public PackDetailViewModelFactory(Application application, BannerModel item) {
        this.application = application;
        this.item = item;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, so the caller must request PackDetailViewModel or one of its
        // supertypes for the cast to hold.
        return (T) new PackDetailViewModel(application, item);
    }
}
