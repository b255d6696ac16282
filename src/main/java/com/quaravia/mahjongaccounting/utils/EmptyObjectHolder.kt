/*
 * A TypeHolder subclass fixed to type argument Any, with no members.
 */
package com.quaravia.mahjongaccounting.utils

import reflect.TypeHolder

class EmptyObjectHolder : TypeHolder<Any>()
