/*
 * Subclasses Kodein's TypeReference so the PurchaseViewModel2 type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.v2.presentation.purchase.PurchaseViewModel2

class PurchaseViewModel2TypeRef : TypeReference<PurchaseViewModel2>()
