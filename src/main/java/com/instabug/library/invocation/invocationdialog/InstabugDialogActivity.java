/*
 * onCreate either finishes at once or installs an InvocationDialog with this activity as its
 * listener. It then shows the top-level options built from the plugins' categories. toOptions
 * turns the categories into a tree of PromptOptions and records, for each option, the category it
 * came from. Picks of sub-options collect their titles as tags. When a pick has no children, the
 * root ancestor's category receives the screenshot and the tags, and the activity finishes.
 */
package com.instabug.library.invocation.invocationdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.api.InternalActivity;
import core.ReportCategory;
import plugins.PluginRegistry;
import plugins.SdkPlugin;
import ui.prompt.PromptOption;

/**
 * The SDK's invocation screen (Instabug.show, shake): the prompt lists the report categories that
 * the loaded plugins offer (SdkPlugin.getPluginOptions; the bug plugin's bug, feedback, question);
 * picking one with sub-categories lists those, and picking a leaf starts its report through the
 * category's invocation listener. Started with dismiss set, it closes at once (an invocation that
 * went on to its report closes the prompt that way).
 */
public class InstabugDialogActivity extends FragmentActivity implements InternalActivity, InvocationDialog.PromptListener {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SCREENSHOT = "screenshot_uri";
    static final String EXTRA_OPTIONS = "options";
    static final String EXTRA_DISMISS = "dismiss";

    /**
     * Keyed by object identity, so each option object maps back to the category it was built from,
     * even if two options would compare equal.
     */
    private final Map<PromptOption, ReportCategory> categories = new IdentityHashMap<>();
    /**
     * Titles of the sub-options picked, in the order they were picked. The list is never cleared,
     * so it grows across every level of one prompt.
     */
    private final List<String> tags = new ArrayList<>();
    private InvocationDialog dialog;

    public static Intent getIntent(Context context, String title, Uri screenshotUri, ArrayList<PromptOption> options, boolean dismiss) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SCREENSHOT, screenshotUri);
        intent.putExtra(EXTRA_OPTIONS, options);
        intent.putExtra(EXTRA_DISMISS, dismiss);
        // NEW_TASK lets a non-activity context, such as the application, start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes before setContentView, so nothing of the prompt is ever shown.
        if (getIntent().getBooleanExtra(EXTRA_DISMISS, false)) {
            finish();
            return;
        }
        setContentView(R.layout.instabug_activity_dialog);
        dialog = new InvocationDialog();
        dialog.listener = this;
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // showPrompt fills it.
        getSupportFragmentManager().beginTransaction().replace(R.id.instabug_fragment_container, dialog).commitNow();
        dialog.showPrompt(getIntent().getStringExtra(EXTRA_TITLE), true, toOptions(buildCategories(), null));
    }

    private List<ReportCategory> buildCategories() {
        List<ReportCategory> list = new ArrayList<>();
        // The plugin list is read under the registry's lock. If the registry is not available, the
        // list stays empty and the prompt shows no options.
        synchronized (PluginRegistry.LOCK) {
            if (PluginRegistry.isAvailable("getPluginOptions()")) {
                for (SdkPlugin plugin : PluginRegistry.plugins) {
                    List options = plugin.getPluginOptions(false);
                    // A null option list counts as empty, and items that are not ReportCategory
                    // are skipped.
                    for (Object option : options == null ? Collections.emptyList() : options) {
                        if (option instanceof ReportCategory) {
                            list.add((ReportCategory) option);
                        }
                    }
                }
            }
        }
        // Sorts by ascending sortOrder. Collections.sort is stable, so categories with equal order
        // keep the order of the plugins that gave them.
        Collections.sort(list, (a, b) -> Integer.compare(a.sortOrder, b.sortOrder));
        return list;
    }

    private ArrayList<PromptOption> toOptions(List<ReportCategory> list, PromptOption parent) {
        ArrayList<PromptOption> options = new ArrayList<>();
        for (ReportCategory category : list) {
            // A disabled category is dropped together with all of its sub-categories.
            if (!category.enabled) {
                continue;
            }
            PromptOption option = new PromptOption();
            option.type = category.type;
            option.key = category.type;
            option.order = category.sortOrder;
            option.title = category.title;
            option.description = category.description;
            option.iconRes = category.iconRes;
            option.enabled = true;
            option.parent = parent;
            categories.put(option, category);
            // Recursing with this option as the parent builds the whole tree and records every
            // level in the map.
            option.children = toOptions(category.subCategories, option);
            options.add(option);
        }
        return options;
    }

    @Override
    public void onPromptSelected(PromptOption option) {
        // Only sub-options add tags; picking a top-level category adds none.
        if (option.parent != null) {
            tags.add(option.title);
        }
    }

    @Override
    public void onPromptReady(PromptOption option, View mainPromptContainer, View pbiContainer) {
        // An option with children replaces the shown list with those children, under the option's
        // title, and the prompt goes on.
        if (option.children != null && !option.children.isEmpty()) {
            dialog.showPrompt(option.title, true, option.children);
            return;
        }
        // The handler is taken from the root category. For example, picking a child under "Bug"
        // calls Bug's onClick, with the child's title among the tags.
        while (option.parent != null) {
            option = option.parent;
        }
        ReportCategory category = categories.get(option);
        Uri screenshot = getIntent().getParcelableExtra(EXTRA_SCREENSHOT);
        // With no mapped category or no handler, the activity just closes without starting a
        // report.
        if (category != null && category.onClick != null) {
            category.onClick.onInvocation(screenshot, tags.toArray(new String[0]));
        }
        finish();
    }
}
