/*
 * Binds alarm rows in a RecyclerView list. Each item is cast to AlarmEntity and drawn with a label
 * and background chosen by its type, plus its address, time, days and an on/off switch. Toggling
 * the switch reports the row position and new state through onSwitchChanged, but only when the
 * switch callback asks for notification.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.client.core.module.main.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ItemHomeAlarmBinding

class AlarmAdapter : BaseListAdapter<Any>() {

    /**
     * Receives the position captured when the row was last bound, not a position looked up at the
     * moment of the click.
     */
    var onSwitchChanged: ((position: Int, enabled: Boolean) -> Unit)? = null

    inner class AlarmViewHolder(parent: ViewGroup, val binding: ItemHomeAlarmBinding = ItemHomeAlarmBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    )) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Each holder inflates its own ItemHomeAlarmBinding into the parent without attaching it.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = AlarmViewHolder(parent)

    fun bind(holder: AlarmViewHolder, position: Int, alarm: AlarmEntity?) {

        // A null item returns early, so the holder keeps whatever it last showed.
        if (alarm == null)return
        // Each of the three alarm types picks both a label string resource and a background
        // drawable.
        val (typeTitleRes, bgRes) = when (alarm.type) {
            AlarmType.MORNING -> AppConfig.instance.morningAlarmLabel().stringRes to R.drawable.bg_alarm_morning
            AlarmType.EVENING -> AppConfig.instance.eveningAlarmLabel().stringRes to R.drawable.bg_alarm_evening
            AlarmType.AIR -> AppConfig.instance.airAlarmLabel().stringRes to R.drawable.bg_alarm_air
        }

        holder.binding.tvAlarmType.setText(typeTitleRes)
        holder.binding.bgAlarm.setImageResource(bgRes)
        holder.binding.tvAlarmAddress.text = alarm.address

        // 仅最后一项显示底部留白
        holder.binding.lastBottom.isVisible = position == items.lastIndex
        var normalColor = "".parseColorOrWhite()
        val time = "${DimenUtils.pad(alarm.hour)}:${DimenUtils.pad(alarm.minute)} ${if (alarm.isAm) "" else ""}"
        // The formatted time is the only highlighted value and gets the single colour from the
        // list.
        holder.binding.tvAlarmDate.text = AppConfig.instance.alarmTimeLabel().stringRes.buildHighlightedText(
            listOf(time),
            listOf(normalColor),
        )
        holder.binding.tvAlarmDay.text = TimeUtils.formatDays(alarm.days)
        holder.binding.switchAlarm.setChecked(alarm.enabled)
        // The callback is replaced on every bind so that it reports the position of the row now
        // shown in this holder.
        holder.binding.switchAlarm.setOnCheckCallback { isCheck, shouldNotify ->
            if (shouldNotify) {
                onSwitchChanged?.invoke(position, isCheck)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // Both casts assume holders come from onCreateViewHolder and items are AlarmEntity or
        // null; any other type throws ClassCastException.
        bind(holder as AlarmViewHolder, position, item as AlarmEntity?)
    }
}
