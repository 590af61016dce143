/*
 * Sends usage reports to the store: reportPackage sends one package's action as a query parameter
 * with no body, and reportEmojiUsages posts a JSON list of emoji usages. Replies are only logged,
 * by PackageCallback or EmojiUsageCallback.
 */
package com.valnezo.store.request.callback;

import com.valnezo.async.AsyncCallback.ExecType;
import com.valnezo.store.request.BaseApi;
import com.valnezo.store.request.model.EmojiUsage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticsApi extends BaseApi {

  public static void reportPackage(final String packageId, final String action) {
    Map<String, String> params = new HashMap<>();
    params.put("action", action);

    // The package id goes into the path and action into the query; with a null body nothing is
    // posted.
    getApiHandler().request(
        "/callback/package/" + packageId,
        params,
        null,
        new PackageCallback(ExecType.Current, action));
  }

  public void reportEmojiUsages(final String action, List<EmojiUsage> usageList) {
    try {
      JSONArray itemArray = new JSONArray();
      for (EmojiUsage usage :
          usageList) {
        JSONObject item = new JSONObject();
        item.put("", usage.getCode());
        item.put("", usage.getName());
        item.put("action", action);
        // package_id is added only when the usage has a non-empty one, so items without a package
        // omit the key.
        if (usage.getPackageId() != null && !usage.getPackageId().equals("")) {
          item.put("package_id", usage.getPackageId());
        }
        itemArray.put(item);
      }
      JSONObject bodyObj = new JSONObject();
      bodyObj.put("usages", itemArray);

      post(
          "/callback/emojis",
          bodyObj.toString().getBytes(),
          new EmojiUsageCallback(this, ExecType.Current, action));
    } catch (Exception e) {
      // Any JSON or posting exception is printed and swallowed, so the report is dropped and the
      // caller is not told.
      e.printStackTrace();
    }
  }
}
