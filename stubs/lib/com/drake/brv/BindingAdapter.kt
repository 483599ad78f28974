/*
 * Stand-in for drake BRV's BindingAdapter (not served here): a RecyclerView adapter over a list
 * of models, each type mapped to an item layout; rows are bound through their data binding (the
 * app's mapper) in onBind, and clicks on the given view ids reach onClick with the row's holder.
 * Footers are models shown after the list.
 */
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    var rv: RecyclerView? = null
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    /** Rows of models of type [M] use [layout]. */
    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Rows of models of type [M] use the layout [block] picks for the model and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { onCreate = block }

    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    var itemTouchHelper: ItemTouchHelper? = null
        set(value) {
            field?.attachToRecyclerView(null)
            field = value
            value?.attachToRecyclerView(rv)
        }

    private var _models: MutableList<Any?> = mutableListOf()
    private val footers: MutableList<Any?> = mutableListOf()

    /** The list's models; setting them replaces the rows. */
    var models: List<Any?>?
        get() = _models
        set(value) {
            _models = value?.toMutableList() ?: mutableListOf()
            notifyDataSetChanged()
        }

    /** The models as a list that may be changed in place (notify the adapter afterwards). */
    val mutable: MutableList<Any?> get() = _models

    val modelCount: Int get() = _models.size

    val footerCount: Int get() = footers.size

    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        val start = _models.size
        _models.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addFooter(model: Any?) {
        footers.add(model)
        notifyItemInserted(itemCount - 1)
    }

    fun clearFooter() {
        if (footers.isEmpty()) return
        val count = footers.size
        footers.clear()
        notifyItemRangeRemoved(_models.size, count)
    }

    fun isHeader(position: Int): Boolean = false

    fun isFooter(position: Int): Boolean = position >= _models.size && position < itemCount

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M =
        (if (position < _models.size) _models[position] else footers[position - _models.size]) as M

    override fun getItemCount(): Int = _models.size + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val type = typePool.entries.firstOrNull { it.key.isInstance(model) }
            ?: throw IllegalStateException("no type added for ${model.javaClass.name}")
        return type.value.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        val itemView = binding?.root ?: LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(itemView).also { holder ->
            clickListeners.forEach { (id, block) ->
                (if (id == View.NO_ID) itemView else itemView.findViewById<View>(id))?.setOnClickListener {
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block(holder, id)
                }
            }
            onCreate?.invoke(holder, viewType)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var _data: Any? = null
        var viewBinding: ViewBinding? = null
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B =
            (DataBindingUtil.getBinding<B>(itemView) ?: DataBindingUtil.bind<B>(itemView)) as B

        fun <V : View> findView(id: Int): V = itemView.findViewById<V>(id)!!
    }
}
