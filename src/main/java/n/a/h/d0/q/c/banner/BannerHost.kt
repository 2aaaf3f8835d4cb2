/*
 * Joins tool selection and link opening into one contract for banner hosts.
 */
package n.a.h.d0.q.c.banner

interface BannerHost : ToolSelectListener, LinkHandler
