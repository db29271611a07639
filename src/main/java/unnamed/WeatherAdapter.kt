/*
 * Drives the main weather screen list as one adapter over mixed ListItem rows.
 * WeatherItemTypeProvider reads each item's type, and the listener registered for that key creates
 * the holder and binds the item. Keys 0 to 8 cover the feedback, head, rainfall, hourly, daily,
 * empty hurricane, hurricane, index and sunrise cards. User actions on the cards leave through two
 * callbacks: eventCallback for named events and cardClickCallback for item ids. The head holder is
 * remembered on bind, so refreshUpdateText and startUpdateSpin can change its refresh icon later.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.bean.StormContent
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainDailyBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainFeedbackBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainHeadBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainHourBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainHurricaneBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainHurricaneNothingBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainIndexBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainRainfallBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMainSunriseBinding
import app.location.manager.WeatherDataManager
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter

@Suppress("unused")
class WeatherAdapter() : BaseMultiItemAdapter<ListItem>() {

    init {
        // Registered first, so each row's type is resolved through its item's getItemType. That
        // value must equal one of the keys 0 to 8 added below.
        onItemViewType(WeatherItemTypeProvider())

        addItemType(0, FeedbackBinder())

        // Head card: shows current conditions, air quality and the alert summary from a
        // WeatherInfo item.
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, HeadHolder> {
            override fun onBind(holder: HeadHolder, position: Int, item: ListItem?) {
                if (item is WeatherInfo) {
                    // Overwritten on every head bind, so it always points at the holder most
                    // recently bound to a WeatherInfo.
                    headHolder = holder
                    holder.binding.tvWeather.text = item.weatherMain
                    holder.binding.tvTemperature.text = item.temp
                    // Built by plain string joining, so a tempMin of "12" and a tempMax of "20"
                    // show as "12/20", with no unit added.
                    holder.binding.tvMaxMinTemperature.text =
                        item.tempMin + "/" + item.tempMax

                    holder.binding.tvFeelsTemperature.text =
                        context.getString(StringIds.feelsLikeRes()) + " " + item.feelsLike

                    // Any unit value other than 1 shows "°F".
                    holder.binding.tvUnit.text =
                        if (AppPreferences2.getTemperatureUnit() == 1) "°C" else "°F"

                    // The returned triple supplies, in order, the level text, the icon resource
                    // and the background color used in the next lines.
                    val info =
                        WeatherDataManager.getAqiLevelInfo(item.airQuality)
                    holder.binding.tvAirContent.text =
                        context.getString(StringIds.airQualityRes()) + ": " + info.first


                    holder.binding.ivAirTip.setImageResource(info.second)
                    holder.binding.bgAirQuality.setSolidColor(info.third)
                    // GONE rather than INVISIBLE, so the storm icon takes up no space when
                    // hasTropical is false.
                    holder.binding.ivStorms.visibility =
                        if (item.hasTropical) View.VISIBLE else View.GONE


                    // An alertCount of zero or below takes the no-alert style. A count of 2 takes
                    // the alert style and is formatted into the alertCountRes string.
                    if (item.alertCount <= 0) {
                        holder.binding.tvBgAlerts.setSolidColor(Color.parseColor("#E6FFFFFF"))
                        holder.binding.ivAlertTip.setImageResource(R.drawable.m)
                        holder.binding.ivAlertArrow.setImageResource(R.drawable.Q)
                        holder.binding.tvAlertTipContent.setTextColor(Color.parseColor("#333333"))
                        holder.binding.tvAlertTipContent.text =
                            context.getString(StringIds.noAlertRes())
                    } else {
                        holder.binding.tvBgAlerts.setSolidColor(Color.parseColor("#E6FFF9B5"))
                        holder.binding.ivAlertTip.setImageResource(R.drawable.n)
                        holder.binding.ivAlertArrow.setImageResource(R.drawable.R)
                        holder.binding.tvAlertTipContent.setTextColor(Color.parseColor("#F2523C"))
                        holder.binding.tvAlertTipContent.text =
                            context.getString(StringIds.alertCountRes(), item.alertCount)
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): HeadHolder {
                return HeadHolder(parent)
            }

        })

        addItemType(2, RainfallBinder())

        // Hourly card: a rain state line, a temperature chart and a scrollable strip, each of
        // which reports events back through this adapter.
        addItemType(3, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, HourlyForecastHolder> {
            override fun onBind(holder: HourlyForecastHolder, position: Int, item: ListItem?) {
                if (item is HourlyForecastItem) {
                    holder.binding.bgHoursForecast.setSolidColor(item.getBackground().getColor())
                    ViewClickUtils.show(holder.binding.groupState)
                    holder.binding.tvRainStateMsg.setText(item.getRainState().getText())
                    holder.binding.ivRainState.setImageResource(item.getRainState().getIconRes())
                    // The chart is rebuilt from the item's temperatures on every bind. The
                    // listener set next replaces any listener left from the item this holder
                    // showed before.
                    TemperatureChartBuilder.setupHourlyTemperatureChart(
                        item.getTemperatures(),
                        holder.binding.lineChart
                    )
                    holder.binding.lineChart.setOnChartValueSelectedListener(
                        HourlyChartListener(
                            this@WeatherAdapter,
                            item
                        )
                    )

                    // Setting a new scroll listener replaces the earlier one, so a recycled holder
                    // reports only for its current binding.
                    holder.binding.hsHourForecast.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                        onHourlyScroll(
                            this@WeatherAdapter,
                            view,
                            scrollX,
                            scrollY,
                            oldScrollX,
                            oldScrollY
                        )
                    }

                }
            }

            // Every scroll change, whatever its offsets, sends one "hourly_scroll" event with no
            // arguments, so a single drag can produce many events.
            private fun onHourlyScroll(
                adapter: WeatherAdapter,
                view: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                adapter.eventCallback?.invoke("hourly_scroll", null)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): HourlyForecastHolder {
                return HourlyForecastHolder(parent)
            }

        })

        // Daily card: built like the hourly card, but with a day state, lowest and rain-day texts,
        // and a daily chart.
        addItemType(4, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, DailyForecastHolder> {
            override fun onBind(holder: DailyForecastHolder, position: Int, item: ListItem?) {
                if (item is DailyForecastItem) {
                    holder.binding.bgDayForecast.setSolidColor(item.getBackground().getColor())
                    ViewClickUtils.show(holder.binding.groupState)
                    holder.binding.tvDayStateMsg.setText(item.getDayState().getText())
                    holder.binding.ivDayState.setImageResource(item.getDayState().getIconRes())
                    holder.binding.tvLowest.setText(item.getLowest())
                    holder.binding.tvRainDay.setText(item.getRainDay())
                    // Unlike the hourly card, the selection listener is set on the value that
                    // setupDailyTemperatureChart returns, not on holder.binding.lineChart
                    // directly.
                    TemperatureChartBuilder.setupDailyTemperatureChart(
                        item.getTemperatures(),
                        holder.binding.lineChart
                    )
                        .setOnChartValueSelectedListener(
                            DailyChartListener(
                                this@WeatherAdapter,
                                item
                            )
                        )

                    // In this card's layout the strip is also named hsHourForecast. Each of its
                    // scroll changes sends "daily_scroll" with no arguments.
                    holder.binding.hsHourForecast.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                        onDailyScroll(
                            this@WeatherAdapter,
                            view,
                            scrollX,
                            scrollY,
                            oldScrollX,
                            oldScrollY
                        )
                    }
                }
            }

            private fun onDailyScroll(
                adapter: WeatherAdapter,
                view: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                adapter.eventCallback?.invoke("daily_scroll", null)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): DailyForecastHolder {
                return DailyForecastHolder(parent)
            }

        })

        addItemType(5, HurricaneNothingBinder())

        // Hurricane card: lists the item's storms in a nested RecyclerView and turns a tap on one
        // storm into a StormEvent.
        addItemType(6, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, HurricaneHolder> {
            override fun onBind(holder: HurricaneHolder, position: Int, item: ListItem?) {
                if (item is HurricaneItem) {
                    holder.binding.tvBgHurricaneTracking.setSolidColor(item.getBackground().getColor())
                    // A new layout manager and a new list adapter are created on every bind, so
                    // nothing from a previous item carries over into the nested list.
                    holder.binding.rvHurricane.layoutManager = LinearLayoutManager(context)
                    val hurricaneListAdapter = HurricaneListAdapter()
                    holder.binding.rvHurricane.adapter = hurricaneListAdapter
                    // Nested scrolling is turned off, so the inner list does not run its own
                    // scrolling inside the outer list.
                    holder.binding.rvHurricane.isNestedScrollingEnabled = false
                    hurricaneListAdapter.submitList(item.storms)

                    hurricaneListAdapter.setOnItemClickListener { adapter, view, position ->
                        onHurricaneEntryClick(
                            adapter,
                            view,
                            position
                        )
                    }

                }
            }


            // The tapped row is read from the adapter's current items at that position, and it
            // must be a StormContent or the cast throws. The method first reports
            // "hurricane_entry_click" with a one-element argument list, then posts a tropical
            // StormEvent that carries the storm's bashId and govId.
            private fun onHurricaneEntryClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val content = adapter.items[position] as StormContent
                eventCallback?.invoke("hurricane_entry_click", listOf(1))
                WeatherEventBus.postWeather(
                    StormEvent(
                        "5",
                        bashId = content.bashId,
                        govId = content.govId,
                        isTropical = true
                    )
                )
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): HurricaneHolder {
                return HurricaneHolder(parent)
            }

        })

        addItemType(7, IndexBinder())

        addItemType(8, SunriseBinder())

    }

    /**
     * Null until the first head card is bound; while it is null, both refresh methods do nothing.
     */
    private var headHolder: HeadHolder? = null

    /**
     * Takes an event name and an optional argument list; while it is null, events are dropped. The
     * names sent here are "daily_scroll_click", "hourly_card_click", "hourly_scroll",
     * "daily_scroll" and "hurricane_entry_click".
     */
    var eventCallback: ((String, List<Any?>?) -> Unit)? = null
    /**
     * Takes the id of the hourly or daily forecast item whose chart value was tapped. Both chart
     * listeners call it after eventCallback.
     */
    var cardClickCallback: ((Long) -> Unit)? = null

    // 重置刷新图标并更新提示文字
    fun refreshUpdateText(updating: Boolean) {
        // Stops the update animation and restores the still icon at zero rotation. It then picks
        // the text by the flag: true shows updatingTextRes and false shows updateTimeTextRes.
        // Nothing happens if no head card has been bound or if ivUpdate is null.
        headHolder?.let { holder ->
            holder.binding.ivUpdate?.let { iv ->
                UpdateAnimator.reset(iv)
                iv.setImageResource(R.drawable.I)
                iv.rotation = 0f
                headHolder?.let { holder ->
                    holder.binding.tvWeatherUpdate?.text = if (updating)
                        getStringRes(StringIds.updatingTextRes())
                    else getStringRes(StringIds.updateTimeTextRes())
                }
            }
        }
    }

    /**
     * Swaps in the spin icon and starts UpdateAnimator.spin with 500. refreshUpdateText is the
     * call that stops the spin and sets the icon back. Nothing happens until a head card has been
     * bound.
     */
    fun startUpdateSpin() {
        headHolder?.let { holder ->
            holder.binding.ivUpdate?.let { iv ->
                iv.setImageResource(R.drawable.k0)
                UpdateAnimator.spin(iv, 500)
            }
        }
    }


    /**
     * Each holder below inflates its binding against the parent with attachToRoot set to false.
     * The view gets the parent's layout params, and RecyclerView attaches it itself.
     */
    class HeadHolder(
        parent: ViewGroup,
        val binding: CoreItemMainHeadBinding = CoreItemMainHeadBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class FeedbackHolder(
        parent: ViewGroup,
        val binding: CoreItemMainFeedbackBinding = CoreItemMainFeedbackBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class RainfallHolder(
        parent: ViewGroup,
        val binding: CoreItemMainRainfallBinding= CoreItemMainRainfallBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class HourlyForecastHolder(
        parent: ViewGroup,
        val binding: CoreItemMainHourBinding=  CoreItemMainHourBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class DailyForecastHolder(
        parent: ViewGroup,
        val binding: CoreItemMainDailyBinding=  CoreItemMainDailyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)



    class HurricaneNothingHolder(
        parent: ViewGroup,
        val binding: CoreItemMainHurricaneNothingBinding = CoreItemMainHurricaneNothingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class HurricaneHolder(
        parent: ViewGroup,
        val binding: CoreItemMainHurricaneBinding= CoreItemMainHurricaneBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    class IndexHolder(
        parent: ViewGroup,
        val binding: CoreItemMainIndexBinding = CoreItemMainIndexBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class SunriseHolder(
        parent: ViewGroup,
        val binding: CoreItemMainSunriseBinding= CoreItemMainSunriseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
