/*
 * Binds a list of medals into grid cells, each showing a name and a picture loaded through Fresco.
 * The RecyclerView callbacks delegate to the public createHolder and bindHolder methods, which do
 * the inflation and the binding. The list passed to the constructor replaces the empty list set at
 * the field, and the adapter reads it on every bind and count.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MedalSimpleBean;
import cn.org.dalrifen.solterex.engine.holder.MedalGridItemHolder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

public class MedalGridAdapter extends RecyclerView.Adapter{

    private ArrayList<MedalSimpleBean> medals = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MedalGridItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MedalGridAdapter(ArrayList<MedalSimpleBean> medals) {
        this.medals = medals;
    }

    /**
     * Inflates one grid cell without attaching it to the parent, as RecyclerView attaches it
     * itself; viewType is not used because all cells share one layout.
     */
    public MedalGridItemHolder createHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_medalgrid_item, parent, false);
        return new MedalGridItemHolder(view);
    }

    public void bindHolder(MedalGridItemHolder holder, int position){
        MedalSimpleBean simpleBean = medals.get(position);
        holder.mTextViewName.setText(simpleBean.getName());
        // An image request is built only when the picture string is non-empty; a null or empty
        // string skips the load.
        if(!TextUtils.isEmpty(simpleBean.getPic())){
            Uri uri = Uri.parse(simpleBean.getPic());
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
            // Passing the holder's current controller as the old one lets Fresco reuse it when a
            // recycled cell gets a new image.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(holder.mMedalPicture.getController()).setImageRequest(request).build();
            holder.mMedalPicture.setController(controller);
        }
    }

    @Override
    public int getItemCount() {
        return medals.size();
    }

}
