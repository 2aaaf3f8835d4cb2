package backend.routes

import backend.Api
import backend.Backend
import backend.Call
import backend.Router
import backend.Routes
import backend.Visitor
import backend.response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Checklist tab: the tasks of each visitor (grouped by period, completed, deleted, noted, linked to an
 * expense or a vendor category), the postponed-tasks offer and the visitor's budget (TaskApi2 under
 * `tools/v1/checklist/...`), the task status (TaskApi, PATCH `core/v6/tools/main/tasks/{id}`) and the
 * home card's list (TasksApi, GET `tools/main/tasks`).
 */
object ChecklistRoutes : Routes {

    class Task(
        val id: Int,
        var title: String,
        var description: String,
        var categoryId: Int,
        /** epoch seconds; 0 when the task has a period */
        var date: Long,
        var periodId: Int,
        var completed: Boolean = false,
        var note: String = "",
        var budgetId: Int? = null,
        var vendorCategoryId: Int? = null,
        val isUserDefined: Boolean = false,
        val isPostponed: Boolean = false,
        /** RemoteBannerEntity: at most one kind, e.g. {"generic": {...}} */
        val banner: Map<String, Any> = emptyMap()
    )

    class Expense(val id: Int, val title: String, val categoryId: Int, val estimatedCost: Float, var paid: Float = 0f)

    /** One visitor's checklist and budget, with the tasks every new checklist starts with. */
    class Checklist {
        private var lastId = 0
        fun nextId() = ++lastId
        val tasks = mutableListOf(
            Task(nextId(), "Set the wedding budget", "Agree on what you can spend. See https://example.com/budget", 4, 0, 1),
            Task(nextId(), "Book the venue", "Visit at least three venues.", 1, 0, 1),
            Task(nextId(), "Choose the photographer", "", 2, 0, 2, banner = mapOf("generic" to mapOf(
                "title" to "Photographers near you", "subtitle" to "Compare prices", "subtitleImage" to "",
                "image" to mapOf("title" to "", "url" to ""), "button" to mapOf("title" to "See photographers", "url" to "/vendors/photographers")))),
            Task(nextId(), "Send the invitations", "", 3, 0, 3)
        )
        var postponedOffered = true
        val expenses = mutableListOf(Expense(1, "Venue deposit", 1, 1500f, 500f))
    }

    val periods = listOf(1 to "12 months before", 2 to "6 months before", 3 to "1 month before")
    val categories = listOf(1 to "Banquet", 2 to "Photography", 3 to "Invitations", 4 to "Other")
    val vendorCategories = listOf(Triple(1, "Venues", "icon_venues"), Triple(2, "Photographers", "icon_photo"))
    private val postponed = listOf("Taste the menu" to 1, "Order the cake" to 4)

    fun checklist(visitor: Visitor) = visitor.part { Checklist() }

    override fun register(router: Router) {
        val base = "${Api.tools}/checklist"
        router.get("$base/home") { call -> response(home(checklist(call.visitor))) }
        router.get("$base/postponedModal") { call ->
            response(mapOf(
                "title" to "Postponed tasks", "description" to "Tasks you left for later: https://example.com/help",
                "buttonTitle" to "Add tasks", // none left to add once the couple has added them
                "taskList" to if (checklist(call.visitor).postponedOffered) postponed.map { it.first } else emptyList()
            ))
        }
        router.post("$base/addPostponedTasks") { call ->
            val list = checklist(call.visitor)
            if (!list.postponedOffered) call.fail(400, "postponed tasks already added")
            postponed.forEach { (title, category) ->
                list.tasks += Task(list.nextId(), title, "", category, 0, 3, isPostponed = true)
            }
            list.postponedOffered = false
            response(true)
        }
        router.get("$base/task/form") { response(form()) }
        router.get("$base/task/{taskId}/form") { call -> task(call); response(form()) }
        router.post("$base/task") { call ->
            val list = checklist(call.visitor)
            val task = Task(list.nextId(), "", "", 0, 0, 0, isUserDefined = true)
            edit(call, task)
            list.tasks += task
            response(mapOf("task" to item(task)))
        }
        router.put("$base/task/{taskId}") { call -> response(mapOf("task" to item(edit(call, task(call))))) }
        router.get("$base/task/{taskId}") { call -> response(detail(call, task(call))) }
        router.delete("$base/task/{taskId}") { call -> checklist(call.visitor).tasks.remove(task(call)); response(true) }
        router.post("$base/task/{taskId}/note") { call -> task(call).note = call.value("text").orEmpty(); response(true) }
        router.post("$base/task/{taskId}/budget/link") { call ->
            val task = task(call)
            val id = call.value("idBudget")?.toIntOrNull()
            task.budgetId = checklist(call.visitor).expenses.find { it.id == id }?.id ?: call.fail(404, "no expense $id")
            response(detail(call, task))
        }
        router.delete("$base/task/{taskId}/budget/link") { call -> response(detail(call, task(call).apply { budgetId = null })) }
        router.post("$base/task/{taskId}/vendor/category/link") { call ->
            val task = task(call)
            val id = call.value("idCategory")?.toIntOrNull()
            task.vendorCategoryId = vendorCategories.find { it.first == id }?.first ?: call.fail(404, "no vendor category $id")
            response(detail(call, task))
        }
        router.delete("$base/task/{taskId}/vendor/category/link") { call ->
            response(detail(call, task(call).apply { vendorCategoryId = null }))
        }
        router.get("$base/task/vendor/categories") {
            response(vendorCategories.map { (id, title, icon) -> mapOf("id" to id, "title" to title, "icon" to icon) })
        }
        router.get("$base/task/budget/categories") { response(categories.map { budgetCategory(it) }) }
        router.get("$base/task/budget/categories/form") { call ->
            val expenses = checklist(call.visitor).expenses
            response(mapOf(
                "title" to "Your budget", "subtitle" to "Pick the expense of this task", "linkTitle" to "New expense",
                "categories" to categories.map { (id, title) ->
                    mapOf("title" to title, "budgets" to expenses.filter { it.categoryId == id }.map { mapOf("budgetId" to it.id, "title" to it.title) })
                }.filter { (it["budgets"] as List<*>).isNotEmpty() }
            ))
        }
        router.post("$base/task/budget") { call ->
            val list = checklist(call.visitor)
            val title = call.value("title")?.takeIf { it.isNotBlank() } ?: call.fail(400, "no title")
            val category = call.value("categoryId")?.toIntOrNull()?.takeIf { id -> categories.any { it.first == id } }
                ?: call.fail(400, "no category")
            val cost = call.value("estimatedCost")?.toFloatOrNull()?.takeIf { it > 0 } ?: call.fail(400, "no cost")
            val expense = Expense((list.expenses.maxOfOrNull { it.id } ?: 0) + 1, title, category, cost)
            list.expenses += expense
            response(budget(expense))
        }
        // the task status (TaskApi) and the home checklist card (TasksApi)
        router.patch("${Api.home}/tools/main/tasks/{taskId}") { call ->
            val task = task(call)
            task.completed = call.value("status") == "1"
            mapOf("item" to cardItem(task))
        }
        router.get("${Api.home}/tools/main/tasks") { call ->
            val tasks = checklist(call.visitor).tasks
            response(mapOf(
                "title" to "Checklist",
                "link" to mapOf("title" to "View all", "url" to "/tools/Checklist"),
                "numPendingTasks" to tasks.count { !it.completed },
                "numCompletedTasks" to tasks.count { it.completed },
                "numTotalTasks" to tasks.size,
                "items" to tasks.filter { !it.completed }.take(3).map { cardItem(it) },
                "button" to mapOf("text" to "New task", "url" to "/tools/ChecklistNewTask")
            ))
        }
    }

    private fun task(call: Call): Task {
        val id = call.intParam("taskId")
        return checklist(call.visitor).tasks.find { it.id == id } ?: call.fail(404, "no task $id")
    }

    /** Applies the task form (title, description, date yyyy-MM-dd or period, category). */
    private fun edit(call: Call, task: Task): Task {
        val title = call.value("title")?.trim().orEmpty()
        if (title.length < 4) call.fail(400, "title too short")
        val category = call.value("category")?.toIntOrNull()?.takeIf { id -> categories.any { it.first == id } }
            ?: call.fail(400, "no category")
        val date = call.value("date")?.takeIf { it.isNotEmpty() }?.let {
            (day.parse(it) ?: call.fail(400, "bad date $it")).time / 1000
        }
        val period = call.value("period")?.toIntOrNull()?.takeIf { id -> periods.any { it.first == id } }
        if (date == null && period == null) call.fail(400, "no date or period")
        task.title = title
        task.description = call.value("description").orEmpty()
        task.categoryId = category
        task.date = date ?: 0
        task.periodId = if (date == null) period!! else 0
        return task
    }

    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val monthKey = SimpleDateFormat("yyyyMM", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val month = SimpleDateFormat("MMMM yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun overdue(task: Task) = !task.completed && task.date > 0 && task.date < System.currentTimeMillis() / 1000

    private fun category(id: Int) = categories.first { it.first == id }.let { mapOf("id" to it.first, "text" to it.second) }

    private fun budgetCategory(category: Pair<Int, String>) = mapOf("budgetId" to category.first, "title" to category.second)

    private fun form() = mapOf(
        "periods" to periods.map { mapOf("id" to it.first, "text" to it.second) },
        "categories" to categories.map { mapOf("id" to it.first, "text" to it.second) }
    )

    /** A task as the list shows it (RemoteTaskItemEntity's keys). */
    private fun item(task: Task) = mapOf(
        "id" to task.id, "title" to task.title, "category" to category(task.categoryId), "date" to task.date,
        "completed" to task.completed, "overdue" to overdue(task), "isUserDefined" to task.isUserDefined,
        "isEssential" to !task.isUserDefined, "isPostponed" to task.isPostponed, "banner" to task.banner
    )

    private fun home(list: Checklist): Map<String, Any?> {
        // period groups first (in period order), then one group per month of the dated tasks
        val groups = list.tasks.groupBy { task ->
            if (task.date > 0) "1" + monthKey.format(task.date * 1000) else "0" + task.periodId
        }.toSortedMap().map { (_, tasks) ->
            val first = tasks.first()
            mapOf(
                "title" to if (first.date > 0) month.format(first.date * 1000) else periods.first { it.first == first.periodId }.second,
                "subtitle" to "${tasks.count { it.completed }} of ${tasks.size} done",
                "toast" to if (tasks.any { overdue(it) }) "Some tasks are overdue" else "",
                "tasks" to tasks.map { item(it) }
            )
        }
        return mapOf(
            "header" to mapOf("totalTasks" to list.tasks.size, "completedTasks" to list.tasks.count { it.completed }),
            "obvabexBanner" to if (list.postponedOffered) mapOf("title" to "You have ${postponed.size} postponed tasks", "buttonTitle" to "Add them") else null,
            "taskGroups" to groups,
            "trackingInfo" to mapOf("screen" to "checklist")
        )
    }

    private fun link(title: String = "", url: String = "") = mapOf("title" to title, "url" to url)

    private fun budget(expense: Expense?) = mapOf(
        "budgetId" to (expense?.id ?: 0),
        "category" to expense?.let { e -> categories.first { it.first == e.categoryId }.second }.orEmpty(),
        "estimatedCost" to mapOf("title" to "Estimated", "price" to (expense?.estimatedCost?.toString() ?: "")),
        "paid" to mapOf("title" to "Paid", "price" to (expense?.paid?.toString() ?: "")),
        "editLink" to link("Edit", expense?.let { "/tools/Budget?id=${it.id}" }.orEmpty())
    )

    /** A task's detail (RemoteTaskDetailResponseEntity). */
    private fun detail(call: Call, task: Task): Map<String, Any?> {
        val vendorCategory = vendorCategories.find { it.first == task.vendorCategoryId }
        val expense = checklist(call.visitor).expenses.find { it.id == task.budgetId }
        // the vendor of the visitor's team (the vendor search's add, served by HomeRoutes) for the task's category
        val hired = vendorCategory?.let { HomeRoutes.home(call.visitor).team[it.first.toString()]?.first }
        return mapOf(
            "taskDetail" to mapOf(
                "taskId" to task.id, "title" to task.title, "description" to task.description, "note" to task.note,
                "category" to category(task.categoryId), "date" to task.date,
                "period" to (periods.find { it.first == task.periodId }?.let { mapOf("id" to it.first, "text" to it.second) }
                    ?: mapOf("id" to 0, "text" to "")),
                "banner" to task.banner, "isCompleted" to task.completed, "isUserDefined" to task.isUserDefined,
                "isEssential" to !task.isUserDefined, "isObvabex" to task.isPostponed, "overdue" to overdue(task),
                "relatedVendorCategoryState" to when {
                    hired != null -> "vendor"
                    vendorCategory != null -> "category"
                    else -> "button"
                },
                "relatedBudgetState" to if (expense != null) "category" else "button"
            ),
            "relatedVendorCategory" to mapOf(
                "id" to (vendorCategory?.first ?: 0), "title" to vendorCategory?.second.orEmpty(),
                "iconName" to vendorCategory?.third.orEmpty(), "nameForTracking" to vendorCategory?.second.orEmpty().lowercase(),
                "boxTitle" to vendorCategory?.second.orEmpty(), "boxSubtitle" to if (vendorCategory != null) "Find your vendor" else "",
                "buttonLink" to link("Browse vendors", vendorCategory?.let { "/vendors/category-${it.first}" }.orEmpty()),
                "vendor" to mapOf("id" to (hired?.id?.toInt() ?: 0), "name" to hired?.name.orEmpty(), "reviewsNumber" to 0,
                    "rate" to -1, "location" to hired?.town.orEmpty(), "vendorImageURL" to "",
                    "vendorURL" to hired?.let { "https://${Backend.host}/tools/Vendors/${it.categoryId}" }.orEmpty())
            ),
            "relatedBudget" to budget(expense),
            "relatedArticles" to mapOf("title" to "Articles", "viewAll" to link("View all", "/articles"), "articles" to emptyList<Any>()),
            "savedVendors" to mapOf("title" to "Saved vendors", "link" to link("View all", "/vendors/saved"), "vendors" to emptyList<Any>()),
            "pelraNix" to mapOf("title" to "Recommended vendors", "subtitle" to "", "button" to link("Search", "/vendors"), "items" to emptyList<Any>()),
            "searchMultileadVendors" to mapOf("title" to "", "imageUrl" to "", "link" to link()),
            "trackingInfo" to mapOf("screen" to "checklist_detail")
        )
    }

    /** A task as the home card shows it (TaskItemData). */
    private fun cardItem(task: Task) = mapOf(
        "id" to task.id, "name" to task.title, "description" to task.description,
        "category" to categories.first { it.first == task.categoryId }.second, "status" to if (task.completed) "1" else "0",
        "period" to (periods.find { it.first == task.periodId }?.second ?: month.format(task.date * 1000)),
        "detailUrl" to "/tools/ChecklistTask?idTarea=${task.id}"
    )
}
