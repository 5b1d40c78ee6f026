/*
 * Fills a table of server details from the view model's current item: description, name, address,
 * port, players, map and mode each go to their own text view. setViewModel sets a dirty bit and
 * requests a rebind. The containing detail binding calls setViewModel and then runs this binding's
 * pass. The item is fetched again on every pass that has a dirty bit, and none of its properties
 * are observed, so new item data shows only after another setViewModel or invalidateAll.
 */
package app.databinding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.item.DescribedItem;
import app.viewmodel.RecommendedDetailViewModel;

public class ServerTableBinding extends ServerTableBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id-mapped views, every one of the 8 views is located by its layout
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TableLayout tableLayout;
    private final TextView descriptionText;
    private final TextView nameText;
    private final TextView ipText;
    private final TextView portText;
    private final TextView playersText;
    private final TextView mapText;
    private final TextView modeText;
    // dirty flag bits
    private long mDirtyFlags = -1L;

    public ServerTableBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: the table root in slot 0 and the seven text views in slots 1 to
        // 7, read in that order by the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ServerTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.tableLayout = (TableLayout) bindings[0];
        this.tableLayout.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.ipText = (TextView) bindings[3];
        this.ipText.setTag(null);
        this.portText = (TextView) bindings[4];
        this.portText.setTag(null);
        this.playersText = (TextView) bindings[5];
        this.playersText.setTag(null);
        this.mapText = (TextView) bindings[6];
        this.mapText.setTag(null);
        this.modeText = (TextView) bindings[7];
        this.modeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and 0x1 the view-model bit; both pass the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(RecommendedDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property id 4 are notified right away, but the views only change in the
        // pass the rebind request schedules.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no slots are observed and this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means a setViewModel that
            // lands mid-pass sets new bits for a following pass instead of being lost.
            mDirtyFlags = 0;
        }
        String viewModelItemMode = null;
        String viewModelItemPlayers = null;
        String viewModelItemIp = null;
        String viewModelItemMap = null;
        DescribedItem viewModelItem = null;
        RecommendedDetailViewModel viewModel = this.viewModel;
        Spannable viewModelItemDescription = null;
        String viewModelItemServerName = null;
        String viewModelItemPort = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model or a null item leaves all seven values null, and the block
                // below then sets every text view to null.
                if (viewModel != null) {
                    // read viewModel.getItem()
                    viewModelItem = viewModel.getItem();
                }

                // Example: after setViewModel only bit 0x1 is set; 0x1 & 0x3 is non-zero, so all
                // seven fields are read and rewritten, not just the ones that changed.
                if (viewModelItem != null) {
                    // read item.address
                    viewModelItemIp = viewModelItem.getAddress();
                    // read item.port
                    viewModelItemPort = viewModelItem.getPort();
                    // read item.description
                    viewModelItemDescription = viewModelItem.getDescription();
                    // read item.map
                    viewModelItemMap = viewModelItem.getMap();
                    // read item.name
                    viewModelItemServerName = viewModelItem.getName();
                    // read item.players
                    viewModelItemPlayers = viewModelItem.getPlayers();
                    // read item.mode
                    viewModelItemMode = viewModelItem.getMode();
                }
        }
        // The address goes to ipText and the name to nameText; each view gets exactly one item
        // property.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelItemDescription);
            TextViewBindingAdapter.setText(this.nameText, viewModelItemServerName);
            TextViewBindingAdapter.setText(this.ipText, viewModelItemIp);
            TextViewBindingAdapter.setText(this.portText, viewModelItemPort);
            TextViewBindingAdapter.setText(this.playersText, viewModelItemPlayers);
            TextViewBindingAdapter.setText(this.mapText, viewModelItemMap);
            TextViewBindingAdapter.setText(this.modeText, viewModelItemMode);
        }
    }
}
