/*
 * Checks PublishVideoParam.checkParam. A new video passes only when its path names an existing
 * file; a re-edit with type id 7 or a draft passes with no path; type id -1 fails.
 */
package cn.org.dalrifen.solterex.ugc.video.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Publish a UGC video: the publish parameters are checked before the upload starts. */
public class PublishVideoParamTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aNewVideoNeedsItsLocalFile() throws Exception {
        PublishVideoParam param = new PublishVideoParam();
        // newFile creates the file, so this path exists.
        param.setPath(dir.newFile("clip.mp4").getPath());
        assertTrue(param.checkParam());

        // A path in the folder that is never created fails, the same as a null path.
        param.setPath(new File(dir.getRoot(), "gone.mp4").getPath());
        assertFalse(param.checkParam());
        param.setPath(null);
        assertFalse(param.checkParam());
    }

    @Test
    public void reEditsAndDraftsNeedNoFileButAnUnknownTypeIsRejected() {
        PublishVideoParam reEdit = new PublishVideoParam();
        reEdit.setTypeId(7);
        assertTrue(reEdit.checkParam());

        PublishVideoParam draft = new PublishVideoParam();
        draft.setDraft(true);
        assertTrue(draft.checkParam());

        PublishVideoParam unknown = new PublishVideoParam();
        unknown.setTypeId(-1);
        assertFalse(unknown.checkParam());
    }
}
