/*
 * A callback that lets a decoration skip individual child views of a RecyclerView.
 */
package app.decoration2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemFilter {
    boolean shouldDecorate(RecyclerView recyclerView, View view);
}
