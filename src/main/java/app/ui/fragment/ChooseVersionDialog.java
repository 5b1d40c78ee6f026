/*
 * Shows a dialog listing version strings and reports the chosen one to the host. newInstance
 * stores the list in the arguments, and onCreate builds a SpinnerAdapter from it with this dialog
 * as its selection listener. onAttach casts the host context and prepares an AlertDialog.Builder
 * with a styled title, and onCreateDialog puts a vertical recycler holding the adapter into that
 * builder. A selection is passed to the host's accept and then closes the dialog.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.adapters.OnItemSelectedListener;
import ui.adapters.SpinnerAdapter;

import java.util.ArrayList;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.activitys.StringCallback;
import mcpe.mods.modsforminecraft.lari.views.LayoutKind;
import mcpe.mods.modsforminecraft.lari.views.RecyclerViewWithLayoutManager;

public class ChooseVersionDialog extends DialogFragment implements OnItemSelectedListener {

    private ArrayList<String> versions;
    private AlertDialog.Builder dialogBuilder;
    private SpinnerAdapter versionAdapter;
    private StringCallback host;


    public static ChooseVersionDialog newInstance(ArrayList<String> versions) {

        Bundle args = new Bundle();
        ChooseVersionDialog fragment = new ChooseVersionDialog();

        // Stored under "versions", the same key onCreate reads back.
        args.putStringArrayList("versions", versions);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Arguments are read only when there is no saved state; a missing or empty bundle leaves
        // versions null.
        if (savedInstanceState == null) {
            if (getArguments() != null && getArguments().size() > 0) {
                versions = getArguments().getStringArrayList("versions");
            }
        }

        // Without versions there is no adapter, and the recycler in onCreateDialog is given null.
        if (versions == null) {
            return;
        }

        versionAdapter = new SpinnerAdapter(versions);
        versionAdapter.setListener(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.model_recycler, null);
        RecyclerViewWithLayoutManager recycler = view.findViewById(R.id.recycler);
        recycler.setupLayoutManager(LayoutKind.LinearLayoutManager, LinearLayoutManager.VERTICAL);
        recycler.setAdapter(versionAdapter);

        // dialogBuilder is created in onAttach, which runs before onCreateDialog.
        dialogBuilder.setView(view);

        return dialogBuilder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement StringCallback, or this cast throws ClassCastException.
        host = (StringCallback) context;
        dialogBuilder = new AlertDialog.Builder(context);
        // A bold, white, centred title on the accent colour, used as the dialog's custom title.
        TextView titleView = new TextView(getContext());
        titleView.setText(R.string.choose_sort_mcpe_version);
        titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.accent));
        titleView.setPadding(10, 15, 10, 15);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(20f);

        dialogBuilder.setCustomTitle(titleView);
        dialogBuilder.setTitle(R.string.choose_sort_mcpe_version);
    }

    @Override
    public void onItemSelected(int index, String version) {

        // With no host attached the choice is dropped, but the dialog still closes below.
        if (host != null) {
            host.accept(version);
        }

        //dismiss if necessary
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }
}
