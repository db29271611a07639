package unnamed

import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener

/**
 * The alarm screens' wheels take their items from a list: the library's ArrayWheelAdapter, under
 * the names those screens use.
 */
typealias WheelAdapter<T> = ArrayWheelAdapter<T>

typealias TextWheelAdapter<T> = ArrayWheelAdapter<T>

typealias ListWheelAdapter<T> = ArrayWheelAdapter<T>

typealias OnWheelSelectedListener = OnItemSelectedListener
