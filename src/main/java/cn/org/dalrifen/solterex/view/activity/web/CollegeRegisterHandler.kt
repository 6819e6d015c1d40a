/*
 * Adds the college page's bridge calls to a CollegeAcitivity: two of them open the same live
 * detail H5 page built from the payload's subjectId, one opens a native article by its artid, and
 * one sets whether web back navigation is disabled. Screens are started from the weakly held
 * activity, so they are skipped once it is collected, and no handler replies to the page.
 */
package cn.org.dalrifen.solterex.view.activity.web

import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.JsonParser

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

class CollegeRegisterHandler(act: CollegeAcitivity) : IRegisterHandler {
	private val activityRef: WeakReference<CollegeAcitivity> = WeakReference(act)
	/**
	 * Fixed value passed as the second argument to both ArticleDetailParams and
	 * DSUrl.getLiveDetailH5Url, next to the id sent by the page.
	 */
	private val subjectId = 1610010
	override fun registerHandler(webview: BridgeWebView) {
		webview.registerHandler("go2SubjectIntroduceAct") { data, function -> goToSubjectIntroduce(data, function) }
		webview.registerHandler("go2ArticleAct") { data, function -> goToArticle(data, function) }
		webview.registerHandler("go2SubjectChatAct") { data, function -> goToSubjectChat(data, function) }
		webview.registerHandler("setBackStatus") { data, function -> handleSetBackStatus(data, function) }
	}

	private fun goToSubjectIntroduce(data: String, function: CallBackFunction) {
		openLiveDetail(data)
	}

	private fun goToArticle(data: String, function: CallBackFunction) {
		val jsonParser = JsonParser()
		activityRef.get()?.let {
			ArticleDetailActivity.start(it, ArticleDetailParams(
					jsonParser.parse(data).asJsonObject.get("artid")
							.asLong, subjectId))
		}
	}

	private fun goToSubjectChat(data: String, function: CallBackFunction) {
		openLiveDetail(data)
	}


	private fun handleSetBackStatus(data: String, function: CallBackFunction) {
		try {
			val json = JSONObject(data)
			if (json.has("backStatus")) {
				activityRef.get()?.setDisableWebBack(
						json.getBoolean("backStatus"))
			}
		} catch (e: JSONException) {
			e.printStackTrace()
		}

	}

	private fun openLiveDetail(data: String) {
		val jsonObject = JsonParser().parse(data).asJsonObject
		activityRef.get()?.let {
			// Opened with an empty title; {"subjectId":42} builds the URL from 42 and the fixed
			// subjectId field, while a payload without that key throws.
			BaseH5Activity.openH5PageWithTitle(it, "", DSUrl.getLiveDetailH5Url(jsonObject.get("subjectId")
				.asLong, subjectId))
		}
	}
}
