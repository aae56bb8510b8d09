package com.bellabex.billio.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bellabex.billio.ui.screens.add_edit_product.AddEditProductScreen
import com.bellabex.billio.ui.screens.category_management.CategoryManagementScreen
import com.bellabex.billio.ui.screens.dashboard.DashboardScreen
import com.bellabex.billio.ui.screens.product_detail.ProductDetailScreen
import com.bellabex.billio.ui.screens.product_list.ProductListScreen
import com.bellabex.billio.ui.screens.settings.SettingsScreen

@Composable
fun BillioNavHost() {
    val navController = rememberNavController()
    val openProduct: (Long) -> Unit = { navController.navigate("product_detail/$it") }
    val editProduct: (Long) -> Unit = { navController.navigate("add_edit?productId=$it") }
    val back: () -> Unit = { navController.popBackStack() }

    NavHost(navController = navController, startDestination = "dashboard") {
        composable("dashboard") {
            DashboardScreen(
                onOpenProductList = { navController.navigate("product_list") },
                onOpenProduct = openProduct,
                onOpenSettings = { navController.navigate("settings") },
                onAddProduct = { editProduct(-1L) }
            )
        }
        composable("product_list") {
            ProductListScreen(onProductClick = openProduct, onBack = back)
        }
        composable(
            "product_detail/{productId}",
            arguments = listOf(navArgument("productId") { type = NavType.LongType })
        ) {
            ProductDetailScreen(onBack = back, onEditProduct = editProduct)
        }
        composable(
            "add_edit?productId={productId}",
            arguments = listOf(navArgument("productId") { type = NavType.LongType; defaultValue = -1L })
        ) {
            AddEditProductScreen(onBack = back)
        }
        composable("settings") {
            SettingsScreen(onBack = back, onManageCategories = { navController.navigate("categories") })
        }
        composable("categories") {
            CategoryManagementScreen(onBack = back)
        }
    }
}
