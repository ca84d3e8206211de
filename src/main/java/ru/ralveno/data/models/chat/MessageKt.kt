package ru.ralveno.data.models.chat
