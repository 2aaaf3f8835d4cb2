/*
 * Declares an empty checklist contract interface with no members.
 */
package net.wellavik.planner.multi.checklist.presentation.contract

interface ChecklistContract
