/*
 * Shows a seven-column grid of the emojis in EmojiList and writes the tapped one into an EditText
 * that the host passes in through setEditText. The adapter fills each cell from EmojiList.emojis
 * by position, and the click listener hands that same position to insertEmoji, so both index one
 * array. Taps before setEditText is called do nothing.
 */
package cn.org.dalrifen.solterex.component.emoji.widget

import ranges.RangeUtils
import app.emoji.EmojiList
import app.adapter2.BaseListAdapter
import app.databinding.RecyclerListBinding7
import app.decoration2.GridSpaceDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.emoji.item.Emojicon

class EmojiComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var editText: EditText? = null
    lateinit var binding: RecyclerListBinding7

    init {
        LayoutInflater.from(context).inflate(R.layout.recycler_list, this, true)
        // The binding is taken from rootView after the inflate above has attached the layout to
        // this view, so the two steps must stay in this order.
        binding = RecyclerListBinding7.bind(rootView)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerView.addItemDecoration(GridSpaceDecoration(20, 12, context))
        binding.recyclerView.adapter = EmojiAdapter(EmojiList.emojis, EmojiClickListener(this))
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    fun setEditText(editext: EditText) {
        editText = editext
    }

    // Inserts the emoji at the cursor, or replaces the selected text with it
    fun insertEmoji(position: Int) {
        if (editText != null) {
            val emojiconClicked: Emojicon = EmojiList.emojis[position]
            val selectionStart = editText!!.selectionStart
            val selectionEnd = editText!!.selectionEnd
            // A selectionStart of -1 means the EditText has no cursor, so the emoji goes to the
            // end of the text.
            if (selectionStart == -1) {
                editText!!.append(emojiconClicked.emojiText)
                return
            }
            if (selectionStart == selectionEnd) {
                editText!!.text.insert(selectionStart, emojiconClicked.emojiText)
            } else {
                // When text is selected backwards, start lies after end, which is why both ends go
                // through RangeUtils before the replace.
                val emojiBeginIndex = RangeUtils.minIndex(selectionStart, selectionEnd)
                val insertTextLength = emojiconClicked.emojiText.length
                editText!!.text.replace(
                    emojiBeginIndex,
                    RangeUtils.maxIndex(selectionStart, selectionEnd),
                    emojiconClicked.emojiText,
                    0,
                    insertTextLength
                )
                // The cursor moves to just past the inserted emoji, so a range starting at 3 with
                // a two-char emoji puts it at 5.
                editText!!.setSelection(emojiBeginIndex + insertTextLength)
            }
        }
    }

    class EmojiAdapter(emojicons: Array<Emojicon>, listener: EmojiClickListener) :
        BaseListAdapter<Emojicon>(
            emojicons,
            R.layout.recycler_list_item, listener

        ) {
        override fun convert(holder: BaseListAdapter<Emojicon>.BaseViewHolder, itemViewType: Int, position: Int) {
            // Cells read from EmojiList.emojis rather than the array given to the constructor, so
            // the two agree only while init passes that same array.
            holder.setText(R.id.tv_content, EmojiList.emojis[position].emojiText)
        }
    }

    class EmojiClickListener(private val view: EmojiComponentView) : BaseListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            view.insertEmoji(position)
        }
    }

}
