/*
 * Abstract Throwable base extended by BadRequest, NoInternet and NotFound.
 */
package net.wellavik.libraries.base.classes

abstract class CustomError : Throwable()
