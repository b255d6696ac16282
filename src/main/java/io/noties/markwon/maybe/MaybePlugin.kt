/*
 * Lets Markwon render a markdown link that is only partly streamed as a link instead of as raw
 * text. The plugin swaps the inline parser's bracket processor for MaybeLinkProcessor. It feeds
 * that processor the whole markdown source through a shared reference, and renders the resulting
 * MaybeNode with the span that a Link would get.
 */
package io.noties.markwon.maybe

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CoreProps
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor
import org.commonmark.node.Link
import java.util.concurrent.atomic.AtomicReference

/**
 * Shows a half-streamed markdown link ("[title](http://exa") as a link at once instead of as
 * raw text: the bracket processor of the inline parser is replaced by [MaybeLinkProcessor], which
 * turns such a tail of the markdown being rendered into a [MaybeNode], rendered like a link.
 * Needs [MarkwonInlineParserPlugin].
 */
class MaybePlugin : AbstractMarkwonPlugin() {
    /**
     * Holds the markdown that is currently being rendered, shared with MaybeLinkProcessor so the
     * processor can inspect the full source around a bracket.
     */
    private val origin = AtomicReference("")

    override fun configure(registry: MarkwonPlugin.Registry) {
        registry.require(MarkwonInlineParserPlugin::class.java) { plugin ->
            plugin.factoryBuilder()
                .excludeInlineProcessor(OpenBracketInlineProcessor::class.java)
                .addInlineProcessor(MaybeLinkProcessor(origin))
        }
    }

    override fun processMarkdown(markdown: String): String {
        // Markwon calls processMarkdown before parsing, so the processor sees this text while the
        // parse runs.
        origin.set(markdown)
        return markdown
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(MaybeNode::class.java) { visitor, node ->
            val start = visitor.length()
            visitor.visitChildren(node)
            // The destination must be in the render props before the span is made, because the
            // link span factory reads LINK_DESTINATION.
            CoreProps.LINK_DESTINATION.set(visitor.renderProps(), node.link.destination)
            // Using Link's span factory makes the text look and behave like a finished link. If no
            // factory is registered, no span is set.
            visitor.setSpansForNodeOptional(Link::class.java, start)
        }
    }
}
