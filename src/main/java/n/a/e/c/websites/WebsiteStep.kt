/*
 * Each website state carries a fixed step string: step0, step1 or step2.
 */
package n.a.e.c.websites

enum class WebsiteStep(val step: String) {
    WEBSITE_EMPTY("step0"),

    WEBSITE_CUSTOMIZATION("step1"),

    WEBSITE_CREATED("step2")
}
