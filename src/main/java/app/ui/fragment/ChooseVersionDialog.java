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

/**
 * Lets the user pick a version from a list; the choice goes to the host activity, which must
 * implement StringCallback.
 */
public class ChooseVersionDialog extends DialogFragment implements OnItemSelectedListener {

    private ArrayList<String> versions;
    private AlertDialog.Builder dialogBuilder;
    private SpinnerAdapter versionAdapter;
    private StringCallback host;


    public static ChooseVersionDialog newInstance(ArrayList<String> versions) {

        Bundle args = new Bundle();
        ChooseVersionDialog fragment = new ChooseVersionDialog();

        args.putStringArrayList("versions", versions);

        fragment.m(args);

        return fragment;
    }

    @Override
    public void c(Bundle savedInstanceState) {

        super.c(savedInstanceState);

        // Arguments are read only on first creation; after recreation versions stays null and no
        // adapter is built.
        if (savedInstanceState == null) {
            if (k() != null && k().size() > 0) {
                versions = k().getStringArrayList("versions");
            }
        }

        // Without versions there is no adapter, and the recycler in n(...) is given null.
        if (versions == null) {
            return;
        }

        versionAdapter = new SpinnerAdapter(versions);
        versionAdapter.setListener(this);
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {

        View view = LayoutInflater.from(m()).inflate(R.layout.model_recycler, null);
        RecyclerViewWithLayoutManager recycler = view.findViewById(R.id.recycler);
        recycler.setupLayoutManager(LayoutKind.LinearLayoutManager, LinearLayoutManager.VERTICAL);
        recycler.setAdapter(versionAdapter);

        // dialogBuilder is created in a(Context), which runs before n(...).
        dialogBuilder.b(view);

        return dialogBuilder.a();
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // The cast throws ClassCastException when the host does not implement StringCallback.
        host = (StringCallback) context;
        dialogBuilder = new AlertDialog.Builder(context);
        TextView titleView = new TextView(m());
        titleView.setText(R.string.choose_sort_mcpe_version);
        titleView.setBackgroundColor(ContextCompat.a(context, R.color.accent));
        titleView.setPadding(10, 15, 10, 15);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(20f);

        dialogBuilder.a(titleView);
        // This sets a plain title as well as the custom title view.
        dialogBuilder.a(R.string.choose_sort_mcpe_version);
    }

    @Override
    public void onItemSelected(int index, String version) {

        // host is null only if attach never ran, so the choice is dropped in that case.
        if (host != null) {
            host.accept(version);
        }

        //dismiss if necessary
        if (ga() != null && ga().isShowing()) {
            ga().dismiss();
        }
    }
}
