/*
 * Maps each kind of list entry to the screen that shows it. Most methods build a params object
 * carrying the id and source code and pass it to the target activity's static start helper;
 * openLive opens an H5 page through BaseH5Activity by URL, and openSubject builds and starts its
 * Intent itself. Nothing is returned and ids are passed on unchecked.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams;
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams;
import cn.org.dalrifen.solterex.engine.bean.VideoTopicParam;
import cn.org.dalrifen.solterex.subject.SubjectDetailActivity2;
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.activity.VideoTopicActivity;

/**
 * Opens an entry of the older lists (feeds, topics, search, favourites, mail, trends, chat) in the
 * screen that now shows it: one method per kind of content. {@code from} is the list's source code;
 * it is handed to the screen as its from4. A null context opens nothing.
 */
public final class ArticleNavigator {

    /**
     * Private constructor: the class is only used through its static methods.
     */
    private ArticleNavigator() {
    }

    /** An article: the article detail page (/app/articleDetail). */
    public static void openArticle(Context context, long articleId, int from) {
        ArticleDetailActivity.start(context, new ArticleDetailParams(articleId, from, null));
    }

    /** A single video: the course detail page (/app/courseDetail) with course type 1 (one video). */
    public static void openVideo(Context context, long videoId, int from) {
        CourseDetailActivity.start(context, new CourseDetailArg(1, videoId, from, 0L));
    }

    /** A live broadcast or live class: its live detail H5 page. */
    public static void openLive(Context context, long liveId, int from) {
        if (context == null) {
            return;
        }
        // Empty title; DSUrl builds the page address from the live id and from.
        BaseH5Activity.startAct(context, "", DSUrl.getLiveDetailH5Url(liveId, from));
    }

    /**
     * A studio subject, free or paid: the subject detail page (/app/subjectDetail); paying for a
     * paid subject happens on that page.
     */
    public static void openSubject(Context context, long subjectId, int from) {
        if (context == null) {
            return;
        }
        // The subject screen is started directly, so the extra key and the new-task flag are set
        // here rather than in a start helper.
        Intent intent = new Intent(context, SubjectDetailActivity2.class)
                .putExtra("params", new SubjectDetailParams(subjectId, from));
        // A non-Activity context can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** An article topic (a set of articles): the article topic page (/app/articleTheme). */
    public static void openArticleTopic(Context context, long topicId, int from) {
        // The params also carry a fixed 1, and the last start argument is null.
        ArticleTopicDetailActivity.start(context, new ArticleTopicDetailParams(topicId, from, 1), null);
    }

    /** A video topic (a set of videos): the video topic page (/app/videoTheme). */
    public static void openVideoTopic(Context context, long topicId, String title) {
        // Takes a title in place of from, so no source code reaches the video topic screen.
        VideoTopicActivity.start(context, new VideoTopicParam(title, topicId));
    }
}
