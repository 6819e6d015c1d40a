/*
 * Maps views inflated from this module's data-binding layouts to their generated binding classes.
 * LayoutTags turns a root tag such as "layout/dialog_0" into a layout id, and LAYOUT_ID_TO_CODE
 * turns a layout id into a small code. getDataBinder switches on that code, checks the tag again
 * and constructs the binding. Layout ids this mapper does not know give 0 or null, and
 * collectDependencies names the base-adapters mapper of the data binding library as the one
 * dependency. The tables are static, filled in static initializers and only read afterwards.
 */
package cn.org.dalrifen.solterex;

import app.databinding.CourseAllNoteBindingImpl;
import app.databinding.CourseNoteBinding;
import app.databinding.ContentItemBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.DialogUploadDrugTypeBinding;
import app.databinding.DualTextDataBinding;
import app.databinding.DoctorDetailBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.MenuItemBinding;
import app.databinding.PanelDataBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.RecyclerTextLayoutBinding;
import app.databinding.RoundLineaBinding;
import app.databinding.RoundTextItemBinding2;
import app.databinding.SwitchSettingsBinding;
import app.databinding.TitledItemBinding;
import app.databinding.UgcActivityVideoDetailBinding;
import app.databinding.UgcDetailBindingImpl;
import app.databinding.UgcReplyCommentDialogBinding;
import app.databinding.VideoLayoutBinding;
import app.databinding.ViewBindingImpl;
import cn.org.dalrifen.solterex.databinding.ArticleDialogAdmireBindingImpl;
import cn.org.dalrifen.solterex.databinding.ArticleDialogConfirmUnattentionColumnBindingImpl;
import cn.org.dalrifen.solterex.databinding.DialogRatifyDateInstructionBindingImpl;
import cn.org.dalrifen.solterex.databinding.PayFragmentPaymentMethodBindingImpl;
import cn.org.dalrifen.solterex.databinding.UgcFragmentVideoDetailItemBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout known here needs four matching entries kept in step: a LAYOUT_ constant, a put into
 * LAYOUT_ID_TO_CODE, a case in the single-view getDataBinder, and a tag in LayoutTags. A code that
 * is in the table but has no case falls out of the switch and returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes run without gaps from 1 to 33 and serve only as table values and switch labels, so a
     * new layout takes the next free number, 34.
     */
    public static final int LAYOUT_ARTICLEDIALOGADMIRE = 1;

    public static final int LAYOUT_ARTICLEDIALOGCONFIRMUNATTENTIONCOLUMN = 2;

    public static final int LAYOUT_COURSEDIALOGASSISTANTPOPUP = 3;

    public static final int LAYOUT_COURSEDIALOGPLAYSETTING = 4;

    public static final int LAYOUT_COURSEPOPUPCOURSEDETAILALLNOTE = 5;

    public static final int LAYOUT_COURSEPOPUPCOURSEDETAILNOTEDETAIL = 6;

    public static final int LAYOUT_DIALOGCOURSEDETAILMATERIAL = 7;

    public static final int LAYOUT_DIALOGCOURSEDETAILQUESTION = 8;

    public static final int LAYOUT_DIALOGCOURSEEXPERIENCE = 9;

    public static final int LAYOUT_DIALOGKSBDCLASSESBUY = 10;

    public static final int LAYOUT_DIALOGNEWDRUGCERTIFICATION = 11;

    public static final int LAYOUT_DIALOGRATIFYDATEINSTRUCTION = 12;

    public static final int LAYOUT_DIALOGTOPRIGHTTHREEDOTLIST = 13;

    public static final int LAYOUT_DIALOGUPLOADDRUGTYPE = 14;

    public static final int LAYOUT_MEDIALOGMYRIGHTSRULE = 15;

    public static final int LAYOUT_PAYFRAGMENTPAYMENTMETHOD = 16;

    public static final int LAYOUT_UGCACTIVITYPREVIDEO = 17;

    public static final int LAYOUT_UGCACTIVITYVIDEODETAIL = 18;

    public static final int LAYOUT_UGCDIALOGPUBLISH = 19;

    public static final int LAYOUT_UGCFRAGMENTVIDEODETAIL = 20;

    public static final int LAYOUT_UGCFRAGMENTVIDEODETAILITEM = 21;

    public static final int LAYOUT_UGCREPLYCOMMENTDIALOG = 22;

    public static final int LAYOUT_UGCVIDEOCOMMENTDIALOG = 23;

    /**
     * Codes 24 to 33 cover list, dialog and image-text layouts. Six of them reuse a binding class
     * already built for a layout above; the switch shows which ones.
     */
    public static final int LAYOUT_LISTCONTENT = 24;

    public static final int LAYOUT_COURSEALLNOTE = 25;

    public static final int LAYOUT_DIALOG = 26;

    public static final int LAYOUT_IMAGETEXT6 = 27;

    public static final int LAYOUT_IMAGETEXT2 = 28;

    public static final int LAYOUT_ROUNDTEXT = 29;

    public static final int LAYOUT_DIALOGTEXTTRIPLE = 30;

    public static final int LAYOUT_LIST = 31;

    public static final int LAYOUT_IMAGEPAIRDATA = 32;

    /**
     * This is the highest code, and the SparseIntArray below is sized 33 to match the number of
     * codes.
     */
    public static final int LAYOUT_FRAGMENTCOURSEQUESTION = 33;

    /**
     * Maps R.layout ids to the 1..33 codes above; SparseIntArray.get returns 0 for an unknown id,
     * which is why every code must stay above zero.
     */
    public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(33);

    static {
        // Runs once when the class is loaded, so the table is complete before any getDataBinder
        // call. Each R.layout id must appear once, because a second put with the same id would
        // replace the first code.
        LAYOUT_ID_TO_CODE.put(R.layout.article_dialog_admire, LAYOUT_ARTICLEDIALOGADMIRE);
        LAYOUT_ID_TO_CODE.put(R.layout.article_dialog_confirm_unattention_column, LAYOUT_ARTICLEDIALOGCONFIRMUNATTENTIONCOLUMN);
        // Only the layout id goes in here. The landscape variant of this layout shares the id and
        // is told apart later by its tag.
        LAYOUT_ID_TO_CODE.put(R.layout.course_dialog_assistant_popup, LAYOUT_COURSEDIALOGASSISTANTPOPUP);
        LAYOUT_ID_TO_CODE.put(R.layout.course_dialog_play_setting, LAYOUT_COURSEDIALOGPLAYSETTING);
        LAYOUT_ID_TO_CODE.put(R.layout.course_popup_course_detail_all_note, LAYOUT_COURSEPOPUPCOURSEDETAILALLNOTE);
        LAYOUT_ID_TO_CODE.put(R.layout.course_popup_course_detail_note_detail, LAYOUT_COURSEPOPUPCOURSEDETAILNOTEDETAIL);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_course_detail_material, LAYOUT_DIALOGCOURSEDETAILMATERIAL);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_course_detail_question, LAYOUT_DIALOGCOURSEDETAILQUESTION);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_course_experience, LAYOUT_DIALOGCOURSEEXPERIENCE);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_ksbd_classes_buy, LAYOUT_DIALOGKSBDCLASSESBUY);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_new_drug_certification, LAYOUT_DIALOGNEWDRUGCERTIFICATION);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_ratify_date_instruction, LAYOUT_DIALOGRATIFYDATEINSTRUCTION);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_top_right_three_dot_list, LAYOUT_DIALOGTOPRIGHTTHREEDOTLIST);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_upload_drug_type, LAYOUT_DIALOGUPLOADDRUGTYPE);
        LAYOUT_ID_TO_CODE.put(R.layout.me_dialog_my_rights_rule, LAYOUT_MEDIALOGMYRIGHTSRULE);
        LAYOUT_ID_TO_CODE.put(R.layout.pay_fragment_payment_method, LAYOUT_PAYFRAGMENTPAYMENTMETHOD);
        LAYOUT_ID_TO_CODE.put(R.layout.ugc_activity_prevideo, LAYOUT_UGCACTIVITYPREVIDEO);
        LAYOUT_ID_TO_CODE.put(R.layout.ugc_activity_video_detail, LAYOUT_UGCACTIVITYVIDEODETAIL);
        LAYOUT_ID_TO_CODE.put(R.layout.ugc_dialog_publish, LAYOUT_UGCDIALOGPUBLISH);
        LAYOUT_ID_TO_CODE.put(R.layout.ugc_fragment_video_detail, LAYOUT_UGCFRAGMENTVIDEODETAIL);
        LAYOUT_ID_TO_CODE.put(R.layout.ugc_fragment_video_detail_item, LAYOUT_UGCFRAGMENTVIDEODETAILITEM);
        LAYOUT_ID_TO_CODE.put(R.layout.ugc_reply_comment_dialog, LAYOUT_UGCREPLYCOMMENTDIALOG);
        LAYOUT_ID_TO_CODE.put(R.layout.ugc_video_comment_dialog, LAYOUT_UGCVIDEOCOMMENTDIALOG);
        LAYOUT_ID_TO_CODE.put(R.layout.list_content, LAYOUT_LISTCONTENT);
        LAYOUT_ID_TO_CODE.put(R.layout.course_all_note, LAYOUT_COURSEALLNOTE);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog, LAYOUT_DIALOG);
        LAYOUT_ID_TO_CODE.put(R.layout.image_text6, LAYOUT_IMAGETEXT6);
        LAYOUT_ID_TO_CODE.put(R.layout.image_text_2, LAYOUT_IMAGETEXT2);
        LAYOUT_ID_TO_CODE.put(R.layout.round_text, LAYOUT_ROUNDTEXT);
        LAYOUT_ID_TO_CODE.put(R.layout.dialog_text_triple, LAYOUT_DIALOGTEXTTRIPLE);
        LAYOUT_ID_TO_CODE.put(R.layout.list, LAYOUT_LIST);
        LAYOUT_ID_TO_CODE.put(R.layout.image_pair_data, LAYOUT_IMAGEPAIRDATA);
        // This is the last of 33 puts, which matches the initial capacity given above, so the
        // array does not need to grow.
        LAYOUT_ID_TO_CODE.put(R.layout.fragment_course_question, LAYOUT_FRAGMENTCOURSEQUESTION);
    }

    /**
     * Returns a new one-element list on every call, holding a new instance of the library's
     * baseAdapters mapper. Nothing else is added, so that is this mapper's only dependency.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the number up in BindingKeys.keysById. An argument of 0 gives "_all", and any other
     * value gives null because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localizedLayoutId) {
        return BindingKeys.keysById.get(localizedLayoutId);
    }

    /**
     * Resolves in three steps: layout id to code, code to the expected tag, then tag to a new
     * binding on the given view. Example: R.layout.dialog gives code 26, the root tag must be
     * "layout/dialog_0", and the result is a new DialogBindingImpl. A layout id outside the table
     * gives 0, and the method returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
        // Only a known layout reaches the tag checks. For an unknown one the view is not inspected
        // at all.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every known layout needs a tag on its root view, so a missing tag counts as an error
            // rather than an unknown layout. It is thrown before the switch.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns a binding or throws with the received tag, so no case falls
            // through into the next. equals is called on the constant string, so a tag that is not
            // a String fails the match and throws.
            switch (localizedLayoutId) {
                case LAYOUT_ARTICLEDIALOGADMIRE: {
                    if ("layout/article_dialog_admire_0".equals(tag)) {
                        return new ArticleDialogAdmireBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for article_dialog_admire is invalid. Received: " + tag);
                }
                case LAYOUT_ARTICLEDIALOGCONFIRMUNATTENTIONCOLUMN: {
                    if ("layout/article_dialog_confirm_unattention_column_0".equals(tag)) {
                        return new ArticleDialogConfirmUnattentionColumnBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for article_dialog_confirm_unattention_column is invalid. Received: " + tag);
                }
                // This is the only layout with two accepted tags. The portrait tag builds
                // ViewBindingImpl and the "layout-land" tag builds RoundTextItemBinding2, so the
                // binding class follows which file was inflated; any other tag throws.
                case LAYOUT_COURSEDIALOGASSISTANTPOPUP: {
                    if ("layout/course_dialog_assistant_popup_0".equals(tag)) {
                        return new ViewBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/course_dialog_assistant_popup_0".equals(tag)) {
                        return new RoundTextItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_dialog_assistant_popup is invalid. Received: " + tag);
                }
                case LAYOUT_COURSEDIALOGPLAYSETTING: {
                    if ("layout/course_dialog_play_setting_0".equals(tag)) {
                        return new SwitchSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_dialog_play_setting is invalid. Received: " + tag);
                }
                case LAYOUT_COURSEPOPUPCOURSEDETAILALLNOTE: {
                    if ("layout/course_popup_course_detail_all_note_0".equals(tag)) {
                        return new CourseNoteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_popup_course_detail_all_note is invalid. Received: " + tag);
                }
                // ContentItemBinding is also built for image_text_2 further down. Each of the two
                // cases still checks its own tag, so a view inflated from one layout is refused
                // under the other's id.
                case LAYOUT_COURSEPOPUPCOURSEDETAILNOTEDETAIL: {
                    if ("layout/course_popup_course_detail_note_detail_0".equals(tag)) {
                        return new ContentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_popup_course_detail_note_detail is invalid. Received: " + tag);
                }
                // ImageTextBindingImpl is shared with image_pair_data. As in every case, the tag
                // must be this layout's file name with the "layout/" prefix and the "_0" suffix.
                case LAYOUT_DIALOGCOURSEDETAILMATERIAL: {
                    if ("layout/dialog_course_detail_material_0".equals(tag)) {
                        return new ImageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_course_detail_material is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCOURSEDETAILQUESTION: {
                    if ("layout/dialog_course_detail_question_0".equals(tag)) {
                        return new RecyclerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_course_detail_question is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCOURSEEXPERIENCE: {
                    if ("layout/dialog_course_experience_0".equals(tag)) {
                        return new PanelDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_course_experience is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGKSBDCLASSESBUY: {
                    if ("layout/dialog_ksbd_classes_buy_0".equals(tag)) {
                        return new ProfileDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ksbd_classes_buy is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGNEWDRUGCERTIFICATION: {
                    if ("layout/dialog_new_drug_certification_0".equals(tag)) {
                        return new MenuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_drug_certification is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGRATIFYDATEINSTRUCTION: {
                    if ("layout/dialog_ratify_date_instruction_0".equals(tag)) {
                        return new DialogRatifyDateInstructionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ratify_date_instruction is invalid. Received: " + tag);
                }
                // RecyclerBinding is constructed here and again for list_content, each behind its
                // own tag check.
                case LAYOUT_DIALOGTOPRIGHTTHREEDOTLIST: {
                    if ("layout/dialog_top_right_three_dot_list_0".equals(tag)) {
                        return new RecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_top_right_three_dot_list is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGUPLOADDRUGTYPE: {
                    if ("layout/dialog_upload_drug_type_0".equals(tag)) {
                        return new DialogUploadDrugTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_upload_drug_type is invalid. Received: " + tag);
                }
                case LAYOUT_MEDIALOGMYRIGHTSRULE: {
                    if ("layout/me_dialog_my_rights_rule_0".equals(tag)) {
                        return new RoundLineaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for me_dialog_my_rights_rule is invalid. Received: " + tag);
                }
                case LAYOUT_PAYFRAGMENTPAYMENTMETHOD: {
                    if ("layout/pay_fragment_payment_method_0".equals(tag)) {
                        return new PayFragmentPaymentMethodBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_fragment_payment_method is invalid. Received: " + tag);
                }
                case LAYOUT_UGCACTIVITYPREVIDEO: {
                    if ("layout/ugc_activity_prevideo_0".equals(tag)) {
                        return new VideoLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_activity_prevideo is invalid. Received: " + tag);
                }
                case LAYOUT_UGCACTIVITYVIDEODETAIL: {
                    if ("layout/ugc_activity_video_detail_0".equals(tag)) {
                        return new UgcActivityVideoDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_activity_video_detail is invalid. Received: " + tag);
                }
                case LAYOUT_UGCDIALOGPUBLISH: {
                    if ("layout/ugc_dialog_publish_0".equals(tag)) {
                        return new TitledItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_dialog_publish is invalid. Received: " + tag);
                }
                case LAYOUT_UGCFRAGMENTVIDEODETAIL: {
                    if ("layout/ugc_fragment_video_detail_0".equals(tag)) {
                        return new UgcDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_fragment_video_detail is invalid. Received: " + tag);
                }
                // The comparison is exact, so ugc_fragment_video_detail and this _item layout are
                // told apart even though one name is a prefix of the other.
                case LAYOUT_UGCFRAGMENTVIDEODETAILITEM: {
                    if ("layout/ugc_fragment_video_detail_item_0".equals(tag)) {
                        return new UgcFragmentVideoDetailItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_fragment_video_detail_item is invalid. Received: " + tag);
                }
                case LAYOUT_UGCREPLYCOMMENTDIALOG: {
                    if ("layout/ugc_reply_comment_dialog_0".equals(tag)) {
                        return new UgcReplyCommentDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_reply_comment_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_UGCVIDEOCOMMENTDIALOG: {
                    if ("layout/ugc_video_comment_dialog_0".equals(tag)) {
                        return new DoctorDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_video_comment_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_LISTCONTENT: {
                    if ("layout/list_content_0".equals(tag)) {
                        return new RecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_content is invalid. Received: " + tag);
                }
                case LAYOUT_COURSEALLNOTE: {
                    if ("layout/course_all_note_0".equals(tag)) {
                        return new CourseAllNoteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for course_all_note is invalid. Received: " + tag);
                }
                // Example: a view inflated from dialog carries "layout/dialog_0" and becomes a
                // DialogBindingImpl. A view tagged "layout/dialog_1" throws here instead of
                // returning null.
                case LAYOUT_DIALOG: {
                    if ("layout/dialog_0".equals(tag)) {
                        return new DialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
                }
                // PanelDataBinding is also built for dialog_course_experience above.
                case LAYOUT_IMAGETEXT6: {
                    if ("layout/image_text6_0".equals(tag)) {
                        return new PanelDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for image_text6 is invalid. Received: " + tag);
                }
                case LAYOUT_IMAGETEXT2: {
                    if ("layout/image_text_2_0".equals(tag)) {
                        return new ContentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for image_text_2 is invalid. Received: " + tag);
                }
                case LAYOUT_ROUNDTEXT: {
                    if ("layout/round_text_0".equals(tag)) {
                        return new ViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for round_text is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGTEXTTRIPLE: {
                    if ("layout/dialog_text_triple_0".equals(tag)) {
                        return new DualTextDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_text_triple is invalid. Received: " + tag);
                }
                case LAYOUT_LIST: {
                    if ("layout/list_0".equals(tag)) {
                        return new RecyclerTextLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list is invalid. Received: " + tag);
                }
                case LAYOUT_IMAGEPAIRDATA: {
                    if ("layout/image_pair_data_0".equals(tag)) {
                        return new ImageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for image_pair_data is invalid. Received: " + tag);
                }
                // This is the last case, code 33. RecyclerItemBinding is shared with
                // dialog_course_detail_question.
                case LAYOUT_FRAGMENTCOURSEQUESTION: {
                    if ("layout/fragment_course_question_0".equals(tag)) {
                        return new RecyclerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_question is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when LAYOUT_ID_TO_CODE has no entry for the id, because every case above
        // returns or throws.
        return null;
    }

    /**
     * Overload for a binding built over several root views. Null or empty input returns null. For
     * a known layout the first view must carry a tag or a RuntimeException is thrown. No case here
     * builds a binding, so every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The empty array is handled before views[0] is read, so it cannot cause an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check: turns a root tag back into its layout id. A null or unknown tag
     * gives 0, the same value LAYOUT_ID_TO_CODE gives for an unknown id. Example:
     * "layout-land/course_dialog_assistant_popup_0" and its portrait tag both give
     * R.layout.course_dialog_assistant_popup.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.idsByTag.get(tag);
        // The map stores boxed Integers, so a missing tag gives null. The check prevents unboxing
        // null into a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds names for binding variable ids, which convertBrIdToString reads.
     */
    public static class BindingKeys {
        /**
         * Capacity 1 matches the single entry. No id other than 0 has a name here.
         */
        public static final SparseArray<String> keysById = new SparseArray<String>(1);
        static {
            // Filled when BindingKeys is first used, on the first convertBrIdToString call,
            // separately from the outer class's static block.
            keysById.put(0, "_all");
        }
    }

    /**
     * 34 entries against 33 layouts: the extra one is the layout-land tag that maps to the same
     * layout id as its portrait tag.
     */
    public static class LayoutTags {
        /**
         * Keys are full tag strings, including the resource folder prefix and the "_0" suffix. A
         * lookup with only the layout name, such as "dialog", finds nothing.
         */
        public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(34);
        static {
            // This block runs when LayoutTags is first used, on the first getLayoutId call, not
            // when DataBinderMapperImpl itself is loaded.
            idsByTag.put("layout/article_dialog_admire_0", R.layout.article_dialog_admire);
            idsByTag.put("layout/article_dialog_confirm_unattention_column_0", R.layout.article_dialog_confirm_unattention_column);
            idsByTag.put("layout/course_dialog_assistant_popup_0", R.layout.course_dialog_assistant_popup);
            // Maps to the same id as the portrait tag on the line above, so getLayoutId cannot
            // tell the orientations apart. Only getDataBinder, which compares the tag itself,
            // does.
            idsByTag.put("layout-land/course_dialog_assistant_popup_0", R.layout.course_dialog_assistant_popup);
            idsByTag.put("layout/course_dialog_play_setting_0", R.layout.course_dialog_play_setting);
            idsByTag.put("layout/course_popup_course_detail_all_note_0", R.layout.course_popup_course_detail_all_note);
            idsByTag.put("layout/course_popup_course_detail_note_detail_0", R.layout.course_popup_course_detail_note_detail);
            idsByTag.put("layout/dialog_course_detail_material_0", R.layout.dialog_course_detail_material);
            idsByTag.put("layout/dialog_course_detail_question_0", R.layout.dialog_course_detail_question);
            idsByTag.put("layout/dialog_course_experience_0", R.layout.dialog_course_experience);
            idsByTag.put("layout/dialog_ksbd_classes_buy_0", R.layout.dialog_ksbd_classes_buy);
            idsByTag.put("layout/dialog_new_drug_certification_0", R.layout.dialog_new_drug_certification);
            idsByTag.put("layout/dialog_ratify_date_instruction_0", R.layout.dialog_ratify_date_instruction);
            idsByTag.put("layout/dialog_top_right_three_dot_list_0", R.layout.dialog_top_right_three_dot_list);
            idsByTag.put("layout/dialog_upload_drug_type_0", R.layout.dialog_upload_drug_type);
            idsByTag.put("layout/me_dialog_my_rights_rule_0", R.layout.me_dialog_my_rights_rule);
            idsByTag.put("layout/pay_fragment_payment_method_0", R.layout.pay_fragment_payment_method);
            idsByTag.put("layout/ugc_activity_prevideo_0", R.layout.ugc_activity_prevideo);
            idsByTag.put("layout/ugc_activity_video_detail_0", R.layout.ugc_activity_video_detail);
            idsByTag.put("layout/ugc_dialog_publish_0", R.layout.ugc_dialog_publish);
            idsByTag.put("layout/ugc_fragment_video_detail_0", R.layout.ugc_fragment_video_detail);
            idsByTag.put("layout/ugc_fragment_video_detail_item_0", R.layout.ugc_fragment_video_detail_item);
            idsByTag.put("layout/ugc_reply_comment_dialog_0", R.layout.ugc_reply_comment_dialog);
            idsByTag.put("layout/ugc_video_comment_dialog_0", R.layout.ugc_video_comment_dialog);
            idsByTag.put("layout/list_content_0", R.layout.list_content);
            idsByTag.put("layout/course_all_note_0", R.layout.course_all_note);
            idsByTag.put("layout/dialog_0", R.layout.dialog);
            idsByTag.put("layout/image_text6_0", R.layout.image_text6);
            idsByTag.put("layout/image_text_2_0", R.layout.image_text_2);
            idsByTag.put("layout/round_text_0", R.layout.round_text);
            idsByTag.put("layout/dialog_text_triple_0", R.layout.dialog_text_triple);
            idsByTag.put("layout/list_0", R.layout.list);
            idsByTag.put("layout/image_pair_data_0", R.layout.image_pair_data);
            idsByTag.put("layout/fragment_course_question_0", R.layout.fragment_course_question);
        }
    }
}
