/*
 * Registers four named JavaScript handlers on a BridgeWebView that turn page messages into native
 * actions: two open a subject H5 page, one opens an article screen, and one sets whether web back
 * is disabled. Each handler parses its JSON payload and reaches the CollegeAcitivity through a
 * weak reference, so once the activity is collected the message does nothing.
 */
package cn.org.dalrifen.solterex.view.activity.web

import app.config.UrlConfig
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.JsonParser
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class CollegeJsBridge(act: CollegeAcitivity) : WebViewAttacher {

    /**
     * seen as weak reference
     */
    private val activityRef = WeakReference<CollegeAcitivity>(act)

    /**
     * Sent as the second argument to both ArticleDetailParams and UrlConfig.buildSubjectUrl.
     */
    private val categoryId = 1610010

    override fun attach(webview: BridgeWebView) {
        webview.registerHandler("go2SubjectIntroduceAct") { data, _ -> openSubject(data) }

        //读取文章
        webview.registerHandler("go2ArticleAct") { data, _ ->
            val jp = JsonParser()
            // The payload must be a JSON object with a numeric artid; for example, an artid of 42
            // opens article 42.
            activityRef.get()?.apply {
                ArticleDetailActivity.start(
                        this, ArticleDetailParams(jp.parse(data).asJsonObject.get("artid").asLong, categoryId))
            }
        }

        //进入专题
        webview.registerHandler("go2SubjectChatAct") { data, _ -> openSubject(data) }

        //col行文章item过程，禁止返回
        webview.registerHandler("setBackStatus") { data, _ ->
            try {
                val dataJson = JSONObject(data)
                // Acts only when backStatus is present; a payload that is not valid JSON is logged
                // and dropped.
                if (dataJson.has("backStatus")) {
                    activityRef.get()?.setDisableWebBack(dataJson.getBoolean("backStatus"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared by both subject handlers; the payload must carry a numeric subjectId, and the page
     * opens with an empty title.
     */
    private fun openSubject(data: String) {
        val jp = JsonParser()
        val json = jp.parse(data).asJsonObject
        activityRef.get()?.apply {
            BaseH5Activity.openH5PageWithTitle(
                    this, "",
                    UrlConfig.buildSubjectUrl(json.get("subjectId").asLong, categoryId))
        }
    }

}
