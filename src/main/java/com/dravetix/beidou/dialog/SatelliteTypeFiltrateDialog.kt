/*
 * Lets the user toggle any of eight satellite constellations in a list and returns the chosen
 * constellation numbers through OnSelectorCallback. The constructor's selectedSatelliteType gives
 * the numbers to preselect; initRecyclerView translates them into row positions in
 * selectedPosition, which is the only selection state: row clicks toggle it and the inner adapter
 * reads it to style each row. On confirm the positions are mapped back through satelliteTypeData
 * to numbers, while cancel closes without calling back.
 */
package com.dravetix.beidou.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.ext.toast
import com.dravetix.beidou.R
import com.dravetix.beidou.bean.SatelliteTypeInfo
import com.dravetix.beidou.databinding.DialogSatelliteTypeFiltrateBinding

class SatelliteTypeFiltrateDialog(context: Context, val selectedSatelliteType: List<Int>) : Dialog(context,
    R.style.dialog_translation
), View.OnClickListener {

    /**
     * Row order here defines the positions stored in selectedPosition; each entry pairs a label
     * with its constellation number.
     */
    private val satelliteTypeData = ArrayList<SatelliteTypeInfo>()
    /**
     * Row indices into satelliteTypeData, kept in the order they were added, which is also the
     * order of the numbers handed to the callback.
     */
    private val selectedPosition = ArrayList<Int>()

    private var callback: OnSelectorCallback? = null

    fun setListener(callback: OnSelectorCallback) : SatelliteTypeFiltrateDialog{
        this.callback = callback
        return this
    }

    /**
     * Building the views in onCreate means setup happens on first show rather than at
     * construction, so setListener can still be chained before show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val binding: DialogSatelliteTypeFiltrateBinding = DialogSatelliteTypeFiltrateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside taps are ignored, leaving the Cancel and Confirm buttons to close it.
        setCanceledOnTouchOutside(false)
        val window = window
        val params = window?.attributes
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        initRecyclerView(binding)

        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }


    private fun initRecyclerView(binding: DialogSatelliteTypeFiltrateBinding) {
        // 设置数据
        satelliteTypeData.add(SatelliteTypeInfo("北斗卫星导航系统 ( 中国 )", 5))
        satelliteTypeData.add(SatelliteTypeInfo("全球定位系统 ( 美国 )", 1))
        satelliteTypeData.add(SatelliteTypeInfo("格洛纳斯系统 ( 俄罗斯 )", 3))
        satelliteTypeData.add(SatelliteTypeInfo("伽利略定位系统 ( 欧盟 )", 6))
        satelliteTypeData.add(SatelliteTypeInfo("准天顶卫星系统 ( 日本 )", 4))
        satelliteTypeData.add(SatelliteTypeInfo("印度区域导航卫星系统 ( 印度 )", 7))
        satelliteTypeData.add(SatelliteTypeInfo("星基增强系统", 2))
        satelliteTypeData.add(SatelliteTypeInfo("未知卫星", 0))

        // Maps each constellation number to the row where it was added above, e.g. 6 becomes row
        // 3; numbers not in the list are skipped, and a repeated number adds the same row twice.
        selectedSatelliteType.forEach {
            when(it) {
                5 -> selectedPosition.add(0)
                1 -> selectedPosition.add(1)
                3 -> selectedPosition.add(2)
                6 -> selectedPosition.add(3)
                4 -> selectedPosition.add(4)
                7 -> selectedPosition.add(5)
                2 -> selectedPosition.add(6)
                0 -> selectedPosition.add(7)
            }
        }

        val adapter = RecyclerAdapter(R.layout.item_satellite_type_filtrate, satelliteTypeData)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = adapter

        // Toggles row i: an absent row is added, a present one has one occurrence removed;
        // notifyDataSetChanged then rebinds every row so convert picks up the change.
        adapter.setOnItemClickListener { _, _, i ->
            if (!selectedPosition.contains(i)) {
                selectedPosition.add(i)
            } else {
                selectedPosition.remove(i)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> dismiss()
            R.id.tvConfirm -> {
                // An empty selection keeps the dialog open with a toast, so the callback never
                // receives an empty list.
                if (selectedPosition.size == 0) {
                    context.toast("请选择卫星系统类型")
                    return
                }
                val selectedSatelliteTypes = ArrayList<Int>()
                // Example: a starting list of [1, 6] gives positions [1, 3]; tapping row 0 makes
                // [1, 3, 0], which confirms as [1, 6, 5].
                selectedPosition.forEach {
                    selectedSatelliteTypes.add(satelliteTypeData[it].constellationNo)
                }
                callback?.onSelected(selectedSatelliteTypes)
                dismiss()
            }
        }
    }

    interface OnSelectorCallback {

        fun onSelected(satelliteType: List<Int>)
    }

    /**
     * Inner so convert can read the dialog's selectedPosition; a row counts as selected when its
     * layout position is in that list, which switches on the highlight text colour, the checked
     * background and the tick icon together.
     */
    inner class RecyclerAdapter(layoutResId: Int, data: MutableList<SatelliteTypeInfo>) :
        BaseQuickAdapter<SatelliteTypeInfo, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: SatelliteTypeInfo) {
            holder.setText(R.id.tvName, item.name)
            holder.setTextColor(R.id.tvName, Color.parseColor(if (selectedPosition.contains(holder.layoutPosition)) "#3181FF" else "#2D2F33"))
            holder.setBackgroundResource(R.id.contentLayout, if (selectedPosition.contains(holder.layoutPosition)) R.drawable.dialog_button_checked else R.drawable.dialog_button_selector)
            holder.setVisible(R.id.ivSelected, selectedPosition.contains(holder.layoutPosition))
        }
    }
}
