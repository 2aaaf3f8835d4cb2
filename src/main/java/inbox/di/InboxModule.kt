package inbox.di

import inbox.conversation.adapter.AttachmentsAdapter
import inbox.conversation.adapter.ConversationAdapter
import inbox.conversation.presenter.ConversationPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The conversation screen: its presenter, for the conversation id it is given, and its lists.
 */
object InboxModule {
    fun getModule(): Module = module {
        viewModel { (conversationId: String) ->
            ConversationPresenter(conversationId, get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        factory { ConversationAdapter() }
        factory { AttachmentsAdapter() }
    }
}
