/*
 * Kodein type token for AnalyticsTrackers, used to look up that binding.
 */
package ua.drabetor.app.ui.adapter.viewholder

import org.kodein.di.TypeReference

import ua.drabetor.app.utils.AnalyticsTrackers

class DealMapAnalyticsReference : TypeReference<AnalyticsTrackers>()
