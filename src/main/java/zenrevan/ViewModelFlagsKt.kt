package zenrevan

import definition.ViewModelDefinition

/**
 * Marks this definition as a ViewModel by setting the "isViewModel" extra to true.
 */
fun ViewModelDefinition<*>.setIsViewModel() {
    extras["isViewModel"] = true
}
