/*
 * Runs one of three background jobs, chosen by the integer type given at construction, with target
 * supplying what that job needs. Type 0 posts the stored push token to the server unless a saved
 * flag says it was already sent. Type 1 clears the in-memory asset cache, deletes the files in the
 * cache directory and then publishes a cache-dumped event. Any other type writes a survey record
 * as one row of the surveys table inside a transaction, under the SurveyStore class lock. The
 * target must be a ContextHolder for type 1 and an AttachmentRecord for the default case, or the
 * cast in run() throws ClassCastException.
 */
package app.background;

import android.content.ContentValues;
import android.content.Context;

import logging.InstabugLog;

import app.anr.EventPublisher;

import app.api.ContextHolder;

import app.cache.CacheEntry;
import app.cache.CacheManager;
import app.cache.CacheStore;

import config.PreferencesHolder;

import preferences.SharedPreferences2;

import encryption.EncryptionState;

import database.DatabaseProvider;
import database.SqlDatabase;

import records.AttachmentRecord;
import records.QuestionSerializer;
import records.ThanksSerializer;

import network.HttpRequest;
import network.NameValuePair;

import org.json.JSONArray;
import org.json.JSONException;

import handlers.TokenResponseHandler;

import push.FcmTokenStore;

import requests.ResultCallback;

import survey.model.Condition;
import survey.model.LocaleSettings;
import survey.model.SyncStatus;

import survey.tasks.SurveyStore;

import sync.PushTokenNetworkManager;

import java.io.File;
import java.lang.ref.Reference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import logging.ErrorReporter;

public final class DeferredTask implements Runnable {
   /**
    * Selects the job in run(): 0 for the push token, 1 for the cache dump, and any other value for
    * the survey insert.
    */
   public final int type;
   /**
    * Input for the job, cast in run() to the type that job needs; type 0 never reads it.
    */
   public final Object target;


   public DeferredTask(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0: {
            // Defaults to false, so when the holder or its preferences are missing the token is
            // sent anyway.
            boolean tokenSent = false;
            if (PreferencesHolder.getInstance() != null) {
               SharedPreferences2 preferences = PreferencesHolder.getInstance().preferences;
               if (preferences != null) {
                  tokenSent = preferences.getBoolean("ibc_is_push_notification_token_sent", false);
               }
            }
            if (!tokenSent) {
               // A null token skips the request, but run() still returns normally, so nothing here
               // retries it.
               String pushToken = FcmTokenStore.INSTANCE.getToken();
               PushTokenNetworkManager manager = PushTokenNetworkManager.getInstance();
               ResultCallback callback = new ResultCallback(null);
               // Locking the manager serializes this request with other code synchronized on the
               // same manager instance.
               synchronized (manager) {
                  if (pushToken != null) {
                     HttpRequest.Builder builder = new HttpRequest.Builder();
                     builder.endpoint = "/push_token";
                     builder.method = "POST";
                     builder.addParameter(new NameValuePair<>("push_token", pushToken));
                     HttpRequest request = new HttpRequest(builder);
                     // The request runs on the calling thread, so run() blocks until it finishes;
                     // the response goes to the handler, which reports through the callback.
                     manager.networkManager.doRequestOnSameThread(1, request, new TokenResponseHandler(callback));
                  }
               }
            }
            return;
         }
         case 1: {
            InstabugLog.info("IBG-Core", "Dumping caches");
            Reference contextRef = ((ContextHolder) this.target).contextRef;
            // The context is held by a reference object; if it is gone, the job does nothing at
            // all, including publishing the event.
            if (contextRef != null) {
               Context context = (Context) contextRef.get();
               if (context != null) {
                  ConcurrentHashMap memoryCache = CacheStore.memoryCache;
                  if (CacheManager.getInstance().get("assets_memory_cache") != null) {
                     CacheEntry cache = CacheManager.getInstance().get("assets_memory_cache");
                     if (cache != null) {
                        cache.clear();
                     }
                  }
                  // Per-file delete() returns false instead of throwing, so the catch only covers
                  // errors from locating or listing the directory.
                  try {
                     // listFiles() returns null when the path is not a readable directory, hence
                     // the null check.
                     File[] files = CacheStore.getCacheDirectory(context).listFiles();
                     if (files != null) {
                        int length = files.length;
                        for (int i = 0; i < length; i++) {
                           // Only direct entries are removed; deleting a non-empty subdirectory
                           // fails and leaves it in place.
                           files[i].delete();
                        }
                     }
                  } catch (Exception e) {
                     InstabugLog.warn("IBG-Core", "Error while cleaning up cache directory", e);
                  }
                  // Published even when the directory cleanup threw, because the catch above only
                  // logs.
                  EventPublisher.publish(new EncryptionState("cache_dump", "cache_dumped_successfully"));
               }
            }
            return;
         }
         default: {
            AttachmentRecord record = (AttachmentRecord) this.target;
            // The class lock keeps this insert from interleaving with other code synchronized on
            // SurveyStore.class.
            synchronized (SurveyStore.class) {
               SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
               try {
                  // The transaction is ended in finally on every path; a JSONException skips
                  // setTransactionSuccessful, so the transaction is ended without being marked
                  // successful.
                  database.beginTransaction();
                  ContentValues values = new ContentValues();
                  values.put("survey_id", Long.valueOf(record.surveyId));
                  values.put("survey_type", Integer.valueOf(record.surveyType));
                  values.put("in_app_rating", Boolean.valueOf(record.inAppRating));
                  values.put("survey_title", record.title);
                  String token = record.token;
                  // The token column is left out entirely when the token is null.
                  if (token != null) {
                     values.put("survey_token", token);
                  }
                  values.put("conditions_operator", record.getConditionsOperator());
                  // Booleans here are stored as 0/1 integers; for example, answered true becomes
                  // 1.
                  values.put("answered", Integer.valueOf(record.survey.answered ? 1 : 0));
                  values.put("dismissed_at", Long.valueOf(record.survey.dismissedAt));
                  values.put("shown_at", Long.valueOf(record.survey.shownAt));
                  values.put("isCancelled", Integer.valueOf(record.survey.cancelled ? 1 : 0));
                  values.put("attemptCount", Integer.valueOf(record.survey.attemptCount));
                  values.put("eventIndex", Integer.valueOf(record.survey.eventIndex));
                  values.put("shouldShowAgain", Integer.valueOf(record.survey.shouldShowAgain ? 1 : 0));
                  values.put("paused", Integer.valueOf(record.paused ? 1 : 0));
                  values.put("sessionCounter", Integer.valueOf(record.survey.sessionCounter));
                  // Lists are stored as JSON text; a JSONException while building any of them
                  // skips the insert and is reported by the catch below.
                  values.put("questions", QuestionSerializer.serialize(record.questions).toString());
                  values.put("thanks_list", ThanksSerializer.serialize(record.thanks).toString());
                  values.put("targetAudiences", Condition.toJsonArray(record.survey.targeting.getAudiences()).toString());
                  values.put("customAttributes", Condition.toJsonArray(record.survey.targeting.customAttributes).toString());
                  values.put("userEvents", Condition.toJsonArray(record.getUserEvents()).toString());
                  values.put("surveyState", SyncStatus.toName(record.survey.state));
                  values.put("surveyTargeting", record.survey.targeting.toJson());
                  String eventName = record.survey.targeting.trigger.eventName;
                  // A missing trigger event is stored as an empty string, so this column is never
                  // null.
                  values.put("surveyTriggerEvent", eventName == null ? "" : eventName);
                  // True only when locale settings exist and are flagged localized; null settings
                  // give false.
                  values.put("isLocalized", Boolean.valueOf(record.localeSettings != null && record.localeSettings.localized));
                  List locales;
                  // Null settings or a null locale list both become "[]". For example, settings
                  // that are present but have null locales still store an empty JSON array.
                  values.put("supportedLocales",
                          new JSONArray(record.localeSettings == null || (locales = record.localeSettings.locales) == null ? Collections.emptyList() : locales)
                          .toString());
                  LocaleSettings localeSettings = record.localeSettings;
                  if (localeSettings != null) {
                     String currentLocale = localeSettings.currentLocale;
                     if (currentLocale != null) {
                        values.put("currentLocale", currentLocale);
                     }
                  }
                  values.put("isDismissible", Integer.valueOf(record.dismissible ? 1 : 0));
                  // insert returns -1 on failure; the record then goes to the store's failure
                  // handler, and execution continues to mark the transaction successful.
                  if (database.insert("surveys_table", values) == -1L) {
                     SurveyStore.handleInsertFailure(record);
                  }
                  database.setTransactionSuccessful();
                  InstabugLog.debug("IBG-Surveys", "survey id: " + record.surveyId + " has been added to DB");
               } catch (JSONException e) {
                  ErrorReporter.report("survey insertion failed due to " + e.getMessage(), "IBG-Surveys", e);
               } finally {
                  // Runs on every path, so the transaction is always closed, even after an
                  // exception.
                  database.endTransaction();
                  // waits until no other thread holds the database lock
                  synchronized (database) {
                  }
               }
            }
            return;
         }
      }
   }
}
