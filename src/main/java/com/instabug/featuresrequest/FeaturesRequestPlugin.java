package com.instabug.featuresrequest;

import android.content.Context;
import android.content.Intent;

import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import java.util.ArrayList;
import java.util.List;

import core.CorePlugin;
import core.ReportCategory;

/**
 * The SDK's feature requests, loaded by name when the SDK is built (app.api.SdkBuildTask): the
 * invocation prompt offers the feature requests screen (ui.FeaturesRequestActivity: the list and
 * the new-feature form).
 */
public final class FeaturesRequestPlugin extends CorePlugin {
    @Override
    public List getPluginOptions(boolean ignoreBaseFeature) {
        List options = new ArrayList();
        Context context = getAppContext();
        if (context != null) {
            ReportCategory category = new ReportCategory();
            category.type = 4;
            category.enabled = true;
            category.sortOrder = 5;
            category.title = context.getString(R.string.feature_requests_prompt_title);
            category.onClick = (uri, tags) -> context.startActivity(
                    new Intent(context, FeaturesRequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            options.add(category);
        }
        return options;
    }
}
