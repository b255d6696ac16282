/*
 * Turns a trailing, unclosed markdown link such as "[a](ht" into a MaybeNode that wraps a Link
 * with an empty destination, using the text's bracket content as the title. This happens only
 * while the shared origin text contains the parser's current input; all other input goes to the
 * standard open-bracket parsing.
 */
package io.noties.markwon.maybe

import androidx.annotation.VisibleForTesting
import org.commonmark.node.Link
import org.commonmark.node.Node
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

/**
 * This class takes care of providing a temporary link
 */
internal class MaybeLinkProcessor(private val origin: AtomicReference<String>) : OpenBracketInlineProcessor() {
    companion object {
        @VisibleForTesting
        val pattern: Pattern = Pattern.compile("^\\[.+\\]\\([^\\[\\)]*$")

        @VisibleForTesting
        val title: Pattern = Pattern.compile("(?!\\[)([^\\]])*")
    }

    override fun parse(): Node? {
        val origin: String = origin.get()
        val contextOriginInput: String = context.input()
        if (origin.contains(contextOriginInput)) {
            val match = match(pattern)
            if (match != null) {
                var title = ""
                val matcher = Companion.title.matcher(match)
                if (matcher.find()) {
                    title = matcher.group()
                }
                val linkNode = MaybeNode(Link("", title))
                linkNode.appendChild(text(match))
                return linkNode
            }
        }
        // No unclosed link was found here, so normal bracket handling applies.
        return super.parse()
    }
}
