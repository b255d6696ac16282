package io.noties.markwon.maybe

import org.commonmark.node.CustomNode
import org.commonmark.node.Link

/**
 * A link whose markdown is not complete yet (its closing parenthesis has not streamed in): it is
 * shown as the [link] it will most likely be, with its title text as children.
 */
class MaybeNode(val link: Link) : CustomNode()
