/*
 * Subclasses Kodein's TypeReference so the CategoryViewModel type is captured at runtime.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference

import ua.drabetor.app.ui.viewmodel.CategoryViewModel

class CategoryViewModelTypeRef: TypeReference<CategoryViewModel>()
