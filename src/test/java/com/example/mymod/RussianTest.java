/*
 * Starts the mod in ru_ru and checks that the empty-log notice, command feedback, scroll hints and
 * clear confirmation come out in Russian, using the same steps as the English tests.
 */
package com.example.mymod;

import static com.example.mymod.Launch.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RussianTest {
@Test
void russianStrings() throws Exception {
Launch.start("ru_ru", null);
assertTrue(type("key N").contains("Журнал сообщений пуст!"));
assertTrue(type("/perfectmessage @s a 5 false").contains("Сообщение отправлено 1 игрокам на 5 секунд. и не записано в лог."));
for (int i = 1; i <= 7; i++) type("/perfectmessage @s m" + i);
String window = type("key N", "scroll 1", "frame");
assertTrue(window.contains("↑ Прокрутите вверх") && window.contains("↓ Прокрутите вниз"), window);
assertTrue(type("/clearmessages").contains("Все сообщения успешно очищены!"));
}
}
