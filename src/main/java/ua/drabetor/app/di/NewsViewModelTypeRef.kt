/*
 * Subclasses Kodein's TypeReference so the NewsViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.v2.presentation.news.NewsViewModel

class NewsViewModelTypeRef : TypeReference<NewsViewModel>()
