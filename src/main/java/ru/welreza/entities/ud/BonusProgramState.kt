/*
 * Three bonus program states, Serializable so that the entities holding them stay Serializable.
 */
package ru.welreza.entities.ud

import java.io.Serializable

enum class BonusProgramState : Serializable {
  MEMBER,
  ZOMBIE,
  DISABLED
}
