/*
 * Sends a tag-list request for a category and type as an encrypted command, always asking for the
 * first 50 entries. The caller's tag goes only to HttpHelper and not into the body, so callers can
 * match the reply by it.
 */
package cn.org.dalrifen.solterex.engine.manager.impl;

import cn.org.dalrifen.solterex.engine.manager.ArticleServerManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理文章网络请求
 */
public class ArticleServerManagerImpl implements ArticleServerManager {

    @Override
    public void getTagList(final long catId, final String tag, final int type) {
        EncryptedCommand cmd = new EncryptedCommand("suggestion_suggestion", "get_tag_list") {
            @Override
            public Object buildBody() {
                JSONObject bodyJson = new JSONObject();
                try {
                    bodyJson.put("catid", catId);
                    bodyJson.put("type", type);
                    bodyJson.put("start", 0);
                    bodyJson.put("limit", 50);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return bodyJson;
            }
        };
        HttpHelper httpHelper = new HttpHelper(cmd, tag);
        httpHelper.fetchData();
    }

}
