package ru.welreza.design.compose.library.theming

import androidx.compose.ui.graphics.Color

/**
 * Colour values are ARGB longs (0xAARRGGBB). Every entry is fully opaque except membrane, whose
 * alpha 0x9A is about 60%.
 */
val lightPalette = WelreZaTheme(
    xenon = Color(0xFF0055A6),
    dufroid = Color(0xFFE1EEFA),
    fantome = Color(0xFFF2F7FB),
    sky = Color(0xFF33AAFF),
    skylight = Color(0xFFEBF7FF),
    cabernet = Color(0xFFC50000),
    flamingo = Color(0xFFFBF1F1),
    jardin = Color(0xFF008605),
    citron = Color(0xFF7BBB31),
    sauvignon = Color(0xFFD7EBC1),
    choufleur = Color(0xFFF1F8EB),
    mandarin = Color(0xFFFF8200),
    cellulose = Color(0xFFFFF8F2),
    carbon = Color(0xFF000000),
    membrane = Color(0x9A000000),
    asphalt = Color(0xFF2C2D2E),
    plastique = Color(0xFF666666),
    stone = Color(0xFF999999),
    steel = Color(0xFFC7C7C7),
    divider = Color(0xFFE6E6E6),
    paper = Color(0xFFEBEBEB),
    context = Color(0xFFF5F7FA),
    blanc = Color(0xFFFFFFFF),
    cotton = Color(0xFFFFFFFF),
    obsidian = Color(0xFF000000),
    textColor = Color(0xFF000000)
)

/**
 * This palette has the same names as lightPalette but different values. Several neutrals swap
 * ends: carbon becomes light (0xFFE5E5E5), while paper and context become black. Cotton, citron
 * and obsidian keep their light values, and the membrane alpha drops to 0x66, about 40%.
 */
val darkPalette = WelreZaTheme(
    xenon = Color(0xFF459FFF),
    dufroid = Color(0xFF223447),
    fantome = Color(0xFF1D2630),
    sky = Color(0xFF99D5FF),
    skylight = Color(0xFF222A30),
    cabernet = Color(0xFFFF4A4A),
    flamingo = Color(0xFF301E1E),
    jardin = Color(0xFF26992B),
    citron = Color(0xFF7BBB31),
    sauvignon = Color(0xFF405A23),
    choufleur = Color(0xFF2D391E),
    mandarin = Color(0xFFF66A00),
    cellulose = Color(0xFF2F2117),
    carbon = Color(0xFFE5E5E5),
    membrane = Color(0x66000000),
    asphalt = Color(0xFFC8CDD1),
    plastique = Color(0xFF999999),
    stone = Color(0xFF666666),
    steel = Color(0xFF4E4E4F),
    divider = Color(0xFF3F3F40),
    paper = Color(0xFF000000),
    context = Color(0xFF000000),
    blanc = Color(0xFF191919),
    cotton = Color(0xFFFFFFFF),
    obsidian = Color(0xFF000000),
    textColor = Color(0xFFE5E5E5)

)
