/*
 * Tags a Koin bean definition as a ViewModel in its properties map.
 */
package zenrevan

import org.koin.core.definition.BeanDefinition as ViewModelDefinition

fun ViewModelDefinition<*>.setIsViewModel() {
    properties["isViewModel"] = true
}
