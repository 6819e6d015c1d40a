/*
 * A prompt shown before commenting that picks one of six cases from the user's authFlag, type and
 * the remaining comment count stored in preferences. It then sets the message and buttons for that
 * case. The case is computed once in the constructor and read again by both click listeners, so
 * the buttons act on the count as it was when the dialog was built. The buttons either dismiss,
 * let the caller add a comment through onAddCommentListener, open the profile-completion screen,
 * or show a toast, and case 2 has no negative button.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.view.activity.CompleteProfileActivity_;

public class AuthDialog extends MaterialDialog {

	private Context context;
    private onAddCommentListener addCommentListener;
    /**
     * Case number 1 to 6 from computeAuthType, fixed for the life of the dialog.
     */
    private int authType;
    /**
     * Remaining comments as read from preferences when the dialog is built.
     */
    private int commentTimesLeft;
    /**
     * Action word used in the messages and button labels; the two-argument constructor lets a
     * caller pass another.
     */
    private String commentLabel = "评论";

    public AuthDialog(Context context) {
        this(context, "评论");
    }

    public AuthDialog(Context context, String commentLabel) {
        super(context);
        this.context = context;
        this.commentLabel = commentLabel;
        setupButtons();
    }

    private void setupButtons() {
        authType = computeAuthType();
        setTitle("提示");
        String message = "";
        String btnPositive = "";
        String btnNegative = "";
        // Cases 1 and 2 are authFlag 3 with and without comments left. Cases 3 and 4 are any other
        // flag with comments left, and 5 and 6 the same with none left; 4 and 6 are the user type
        // 6 variants.
        switch (authType) {
            case 1:
                message = "您正在认证中,还剩" + commentTimesLeft + "次" + commentLabel + "机会";
                btnPositive = commentLabel;
                btnNegative = "取消";
                break;
            case 2:
                message = "您的3次" + commentLabel + "机会已用完,请耐心等待通过!";
                btnPositive = "等待";
                break;
            case 3:
            case 4:
                message = "您还未认证,还剩" + commentTimesLeft + "次" + commentLabel + "机会";
                btnPositive = commentLabel;
                btnNegative = "去认证";
                break;
            case 5:
            case 6:
                message = "您的3次" + commentLabel + "机会已用完,快去认证吧!";
                btnPositive = "去认证";
                btnNegative = "取消";
                break;
            default:
                break;
        }
        setMessage(message);
        setPositiveButton(btnPositive, new View.OnClickListener() {
					    @Override
					    public void onClick(View v) {
					        // Cases 1 and 3 let the comment go ahead, and case 4 shows a toast
					        // while leaving the dialog open. Case 5 opens profile completion, and
					        // case 6 closes with a toast.
					        switch (authType) {
					            case 1:
					                dismiss();
					                if (addCommentListener != null) {
					                    addCommentListener.onAddComment();
					                }
					                break;
					            case 2:
					                dismiss();
					                break;
					            case 3:
					                dismiss();
					                if (addCommentListener != null) {
					                    addCommentListener.onAddComment();
					                }
					                break;
					            case 4:
					                Toast.makeText(context, R.string.auth_type_other, Toast.LENGTH_SHORT).show();
					                break;
					            case 5:
					                dismiss();
					                openCompleteProfile();
					                break;
					            case 6:
					                dismiss();
					                Toast.makeText(context, R.string.auth_type_other, Toast.LENGTH_SHORT).show();
					                break;
					        }
					    }
					}
				);
        // In case 2 only the positive button is shown.
        if (authType != 2) {
            setNegativeButton(btnNegative, new View.OnClickListener() {
							    @Override
							    public void onClick(View v) {
							        // Cases 3 and 4 send the user to profile completion; the other
							        // cases only close the dialog.
							        switch (authType) {
							            case 1:
							                dismiss();
							                break;
							            case 3:
							                dismiss();
							                openCompleteProfile();
							                break;
							            case 4:
							                dismiss();
							                openCompleteProfile();
							                break;
							            case 5:
							                dismiss();
							                break;
							            case 6:
							                dismiss();
							                break;
							        }
							    }
							}
					);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private int computeAuthType() {
        // Falls back to 3 when no count is stored. DSApplication.userInfo must already be set,
        // because its fields are read directly below.
        commentTimesLeft = SharedPreferencesCache.getIntConfigKey("config", "comment_times", 3);
        int authType;
        if (DSApplication.userInfo.authFlag == 3) {
            if (commentTimesLeft > 0) {
                authType = 1;
            } else {
                authType = 2;
            }
        } else {
            if (commentTimesLeft > 0) {
                if (DSApplication.userInfo.type == 6) {
                    authType = 4;
                } else {
                    authType = 3;
                }
            } else {
                if (DSApplication.userInfo.type == 6) {
                    authType = 6;
                } else {
                    authType = 5;
                }
            }
        }
        return authType;
    }

    private void openCompleteProfile() {
        // Starts the profile-completion activity from the dialog's context with act_type set to 2.
        Intent intent = new Intent(context, CompleteProfileActivity_.class);
        intent.putExtra("act_type", 2);
        context.startActivity(intent);
    }

    public void setOnAddCommentListener(onAddCommentListener addCommentListener) {
        this.addCommentListener = addCommentListener;
    }

    public interface onAddCommentListener {
        void onAddComment();
    }

}
