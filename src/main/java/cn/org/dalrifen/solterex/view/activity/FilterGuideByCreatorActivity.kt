/*
 * Lists every creator stored in the local guide database with sticky initial headers, and opens a
 * creator-filtered guide list on tap. onCreate sets up the list and the side letter bar and shows
 * the loading layout. It then opens the DAO and loads all AuthorEntry rows into the shared
 * creators list, which the adapter, both decorations, the scroll listener and the letter lookup
 * read by position. Names and initials are decompressed in a background task before the UI thread
 * shows the list. Scrolling highlights the first visible row's letter, and touching a letter
 * scrolls to the first creator with that initial.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter2.BaseListAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.CreatorCache
import cn.org.dalrifen.solterex.view.customview.SideBarView

import codec.decompress

import com.j256.ormlite.dao.Dao

import app.database2.GuideDatabaseHelper

import cn.org.dalrifen.solterex.databinding.ActivityFilterGuideByCreatorBinding

import app.decoration2.LinearDividerDecoration
import app.decoration2.StickyHeaderDecoration

import app.dialog2.AsyncTaskRunner

import java.sql.SQLException

import app.model.AuthorEntry

/**
 * 创作者索引页
 */
class FilterGuideByCreatorActivity : BaseBindingActivity<ActivityFilterGuideByCreatorBinding>(
    ActivityFilterGuideByCreatorBinding::inflate
) {

    private lateinit var linearLayoutManager: LinearLayoutManager
    private var creatorDao: Dao<AuthorEntry, Long>? = null
    var creatorCache: CreatorCache? = null
    /**
     * Backing list shared by the adapter, the decorations, the scroll listener and the letter
     * lookup; it is filled once in loadCreators, and each index equals the adapter position.
     */
    private val creators = mutableListOf<AuthorEntry>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSuccessViewWithParent(binding.clContent)
        creatorCache = CreatorCache.create()
        binding.titleBar.setOnLeftClickListener { finish() }

        //初始化创作者列表
        initRecyclerView()
        //初始化右侧的事件
        setupSideBar()
        showLoadingLayout()
        //初始化数据库操作
        initDao()
    }

    private fun initDao() {
        creatorCache = CreatorCache.create()
        val instance = GuideDatabaseHelper.getAltInstance()
        instance.init(applicationContext)
        creatorDao = instance.createDao(AuthorEntry::class.java)
        loadCreators()
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(this)
        val recyclerView = binding.rvCreator
        recyclerView.layoutManager = linearLayoutManager
        //绘制左侧文字
        recyclerView.addItemDecoration(
            StickyHeaderDecoration.Builder(this) {
                // Supplies the creator's initial as the header text for each adapter position.
                creators[it].initial
            }.build()
        )
        //绘制分割线
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(this)
                .setColorRes(R.color.color_divider)
                .setDividerSize(1)
                .setPaddingStart(15)
                .setFilter { parent, it ->
                    val position = parent.getChildAdapterPosition(it)
                    val last = creators.size - 1
                    if (position > -1) {
                        val nextPosition = position + 1
                        if (nextPosition in 0..last) {
                            return@setFilter creators[position]
                                .initial == creators[nextPosition].initial
                        }
                    }
                    return@setFilter false
                }
                .build()
        )

        recyclerView.adapter = object : BaseListAdapter<AuthorEntry>(
            creators, R.layout.text_item, { position ->
                val entry = creators[position]
                // The stored id is compressed; when decompress yields null, the filter page is
                // opened with creator id 0.
                val id = entry.id.decompress()
                GuideCreatorFilterActivity.start(
                    this@FilterGuideByCreatorActivity,
                    entry.name,
                    id?.toLong() ?: 0L
                )
            }
        ) {
            override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
                holder.setText(R.id.text_view, creators[position].name)
            }
        }

        recyclerView.addOnScrollListener(LetterScrollListener(recyclerView, this))
    }

    /**
     * 加载创作者信息
     */
    private fun loadCreators() {
        try {
            val list = creatorDao?.queryForAll()
            // A null result (no DAO) and an empty table both lead to the empty layout.
            if (!list.isNullOrEmpty()) {
                creators.addAll(list)
                // Decompression runs off the main thread; only after it finishes are the success
                // layout and the adapter refresh posted back to the UI thread.
                AsyncTaskRunner.getInstance().execute {
                    creators.forEach {
                        // A null decompress result becomes an empty string, so name and initial
                        // are non-null after this pass.
                        it.name = it.name.decompress().orEmpty()
                        it.initial = it.initial.decompress().orEmpty()
                    }
                    runOnUiThread {
                        showSuccessLayout()
                        binding.rvCreator.adapter?.notifyDataSetChanged()
                    }
                }
            } else {
                showEmptyLayout()
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Linear scan that returns the first row whose initial equals the letter, or NO_POSITION (-1).
     * For example, with initials A, A, C the letter "C" gives 2 and "B" gives -1.
     */
    private fun findIndexByName(letter: String): Int {
        creators.forEachIndexed { index, creatorEntry ->
            if (creatorEntry.initial == letter) {
                return index
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Empty state uses the shared empty layout with this page's image and text, inflated against
     * clContent without being attached to it.
     */
    override fun createDefaultEmptyView(): View {
        val inflate = LayoutInflater.from(this).inflate(
            R.layout.empty_layout,
            binding.clContent,
            false
        )
        val textView = inflate.findViewById<TextView>(R.id.tip_text)
        val imageView = inflate.findViewById<ImageView>(R.id.image_view)
        imageView.setImageResource(R.mipmap.new_empty_my_net)
        textView.text = getString(R.string.content_empty)
        return inflate
    }

    /**
     * Keeps the side bar in step with scrolling by reading the activity's creators list and
     * binding directly.
     */
    class LetterScrollListener(
        private val view: RecyclerView,
        private val activity: FilterGuideByCreatorActivity
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = view.layoutManager as LinearLayoutManager
            val position = manager.findFirstVisibleItemPosition()
            // The position comes from the layout manager and indexes creators directly; -1 (no
            // row shown) or a position past the list selects nothing.
            val creator = activity.creators.getOrNull(position) ?: return
            activity.binding.index.setSelectLetter(creator.initial)
        }
    }

    private fun setupSideBar() {
        binding.index.setOnTouchLetterChangeListener(object : SideBarView.OnTouchLetterChangeListener {
            override fun onTouchLetterChanged(letter: String) {
                val index = findIndexByName(letter)
                // -1 is the NO_POSITION returned by findIndexByName, so a letter no creator has
                // leaves the list where it is.
                if (index != -1) {
                    //如果存在就让rv滑动到相应位置
                    linearLayoutManager.scrollToPositionWithOffset(index, 0)
                    linearLayoutManager.setStackFromEnd(false)
                }
            }
        })
    }
}
